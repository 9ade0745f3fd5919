package app.ui.handlers;

import android.view.View;

import androidx.fragment.app.Fragment;

import id.karaoke.singing.activities.MainActivity;
import id.karaoke.singing.data.models.Comment;
import id.karaoke.singing.fragments.CommentsFragment;

/**
 * class to manage comment profile button click functionality
 */
public final class CommentProfileClickListener implements View.OnClickListener {

    public final CommentsFragment.CommentsAdapter owner;
    public final Comment comment;

    /**
     * constructor for CommentProfileClickListener
     * @param owner     adapter that shows the comment
     * @param comment   object of Comment
     */
    public CommentProfileClickListener(CommentsFragment.CommentsAdapter owner, Comment comment) {
        this.owner = owner;
        this.comment = comment;
    }

    /**
     * onClick functionality for CommentProfileClickListener
     * @param v object of View
     */
    @Override
    public final void onClick(View v) {
        Fragment fragment = owner.this$0;
        // comment.user must be set, or this throws NullPointerException. The cast below requires
        // b1() to return a MainActivity.
        int userId = comment.user.id;
        ((MainActivity) fragment.b1()).openUserProfile(userId);
    }
}
