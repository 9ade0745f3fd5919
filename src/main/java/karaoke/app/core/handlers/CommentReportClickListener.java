/*
 * Handles a tap on a comment's report control. A signed-out user gets the login sheet and nothing
 * else happens, while a signed-in user gets ReportActivity started with the comment's id in the
 * "comment" extra.
 */
package karaoke.app.core.handlers;

import android.content.Intent;
import android.view.View;

import id.karaoke.singing.activities.MainActivity;
import id.karaoke.singing.activities.ReportActivity;
import id.karaoke.singing.data.models.Comment;
import id.karaoke.singing.fragments.CommentsFragment;

/**
 * Report: opens the report screen for the comment, or the login sheet when signed out.
 */
public final class CommentReportClickListener implements View.OnClickListener {

    public final CommentsFragment.CommentsAdapter owner;
    public final Comment comment;

    public CommentReportClickListener(CommentsFragment.CommentsAdapter owner, Comment comment) {
        this.owner = owner;
        this.comment = comment;
    }

    @Override
    public final void onClick(View v) {
        CommentsFragment fragment = owner.this$0;
        // The login check comes first, and the return keeps a signed-out tap from reaching the
        // report screen.
        if (!fragment.activityViewModel.loggedIn) {
            ((MainActivity) fragment.b1()).showLoginSheet();
            return;
        }
        // The intent is built on the fragment's d1() context and started through the fragment.
        Intent intent = new Intent(fragment.d1(), ReportActivity.class);
        intent.putExtra("comment", comment.id);
        fragment.startActivity(intent);
    }
}
