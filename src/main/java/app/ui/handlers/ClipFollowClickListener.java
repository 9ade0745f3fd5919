/*
 * Handles a tap on a clip page's follow control by following the clip's author, or by opening the
 * profile when logged out, on one's own clip, or already following.
 */
package app.ui.handlers;

import android.view.View;

public final class ClipFollowClickListener
implements View.OnClickListener {
    public final ClipFragment fragment;

    public ClipFollowClickListener(ClipFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        // Following happens only for a logged-in viewer on someone else's clip who is not yet
        // followed.
        boolean showProfile = !fragment.mainViewModel.loggedIn || fragment.clip.user.me || fragment.clip.user.followed;
        if (showProfile) {
            fragment.openProfile();
        } else {
            fragment.followUser();
        }
    }
}
