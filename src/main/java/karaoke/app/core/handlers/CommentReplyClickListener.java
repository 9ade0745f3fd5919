/*
 * Handles a tap on a comment's reply control by finding the MessageInput in the fragment's root
 * view K and replacing its text with an @-mention of the comment's author.
 */
package karaoke.app.core.handlers;

import android.view.View;
import android.widget.EditText;

import com.stfalcon.chatkit.messages.MessageInput;

import id.karaoke.singing.R;
import id.karaoke.singing.data.models.Comment;
import id.karaoke.singing.fragments.CommentsFragment;

/**
 * Reply: starts the comment input with a mention of the comment's author.
 */
public final class CommentReplyClickListener implements View.OnClickListener {

    public final CommentsFragment.CommentsAdapter owner;
    public final Comment comment;

    public CommentReplyClickListener(CommentsFragment.CommentsAdapter owner, Comment comment) {
        this.owner = owner;
        this.comment = comment;
    }

    @Override
    public final void onClick(View v) {
        MessageInput input = owner.this$0.K.findViewById(R.id.input);
        EditText text = input.getInputEditText();
        // Overwrites any draft in the box; for a user named "singer" the text becomes "@singer "
        // with a trailing space.
        text.setText("@" + comment.user.username + " ");
        // Moves the caret to the end so typing continues after the mention.
        text.setSelection(text.length());
    }
}
