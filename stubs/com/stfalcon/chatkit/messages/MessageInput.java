// Stand-in for chatkit's MessageInput: a text field and a send button; send hands the text to the input listener and clears the field when it accepts it.
package com.stfalcon.chatkit.messages;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

public class MessageInput extends LinearLayout {

    public interface InputListener {
        boolean onSubmit(CharSequence input);
    }

    private final EditText text;
    private final Button button;
    private InputListener listener;

    public MessageInput(Context context, AttributeSet attrs) {
        super(context, attrs);
        text = new EditText(context);
        button = new Button(context);
        button.setText(android.R.string.ok);
        button.setOnClickListener(v -> {
            if (listener != null && listener.onSubmit(text.getText())) {
                text.setText("");
            }
        });
        addView(text, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        addView(button);
    }

    public void setInputListener(InputListener listener) {
        this.listener = listener;
    }

    public EditText getInputEditText() {
        return text;
    }

    public Button getButton() {
        return button;
    }
}
