/*
 * Handles a tap on a comment's username by casting the fragment's b1() result to MainActivity and
 * asking it to open the profile of the comment's author, identified by user id.
 */
package karaoke.app.core.handlers;

import android.view.View;

import id.karaoke.singing.activities.MainActivity;
import id.karaoke.singing.data.models.Comment;
import id.karaoke.singing.fragments.CommentsFragment;

/**
 * A comment's username opens its author's profile.
 */
public final class CommentUsernameClickListener implements View.OnClickListener {

    public final CommentsFragment.CommentsAdapter owner;
    public final Comment comment;

    public CommentUsernameClickListener(CommentsFragment.CommentsAdapter owner, Comment comment) {
        this.owner = owner;
        this.comment = comment;
    }

    @Override
    public final void onClick(View v) {
        ((MainActivity) owner.this$0.b1()).openUserProfile(comment.user.id);
    }
}
