package karaoke.app.core.handlers;

import android.view.View;

import id.karaoke.singing.activities.MainActivity;
import id.karaoke.singing.fragments.CommentsFragment;

/**
 * The header's back button: goes back from the comments.
 */
public final class CommentsBackListener implements View.OnClickListener {

    public final CommentsFragment fragment;

    public CommentsBackListener(CommentsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        ((MainActivity) fragment.b1()).navigateUp();
    }
}
