/*
 * Handles a tap on a comment's delete control by building a confirmation dialog on the fragment's
 * d1() context. Cancel goes to the shared CancelDialogListener, while yes calls the fragment's
 * deleteComment with this comment.
 */
package karaoke.app.core.handlers;

import android.view.View;

import app.ui.handlers.CancelDialogListener;

import id.karaoke.singing.R;
import id.karaoke.singing.data.models.Comment;
import id.karaoke.singing.fragments.CommentsFragment;

/**
 * Delete on one's own comment: deletes it once the user confirms.
 */
public final class CommentDeleteClickListener implements View.OnClickListener {

    public final CommentsFragment.CommentsAdapter owner;
    public final Comment comment;

    public CommentDeleteClickListener(CommentsFragment.CommentsAdapter owner, Comment comment) {
        this.owner = owner;
        this.comment = comment;
    }

    @Override
    public final void onClick(View v) {
        CommentsFragment fragment = owner.this$0;
        f.n.b.f.o.b builder = new f.n.b.f.o.b(fragment.d1());
        builder.h(R.string.confirmation_delete_comment);
        builder.i(R.string.cancel_button, CancelDialogListener.INSTANCE);
        builder.j(R.string.yes_button, (dialog, which) -> fragment.deleteComment(comment));
        // Called last, after the message and both buttons are set; nothing is deleted until the
        // yes button is pressed.
        builder.g();
    }
}
