// Stand-in for Facebook SDK FacebookActivity: a login screen that returns "facebook:<email>" as the access token.
package com.facebook;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

public class FacebookActivity extends Activity {
    public EditText email;
    public Button button;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout layout = new LinearLayout(this);
        layout.setOrientation(LinearLayout.VERTICAL);
        email = new EditText(this);
        email.setHint("Email");
        button = new Button(this);
        button.setText("Continue with Facebook");
        button.setOnClickListener(v -> {
            // Any typed text, even empty, becomes the token, while the real activity runs
            // Facebook's own login.
            setResult(RESULT_OK, new Intent().putExtra("access_token", "facebook:" + email.getText()));
            finish();
        });
        layout.addView(email);
        layout.addView(button);
        setContentView(layout);
    }
}
