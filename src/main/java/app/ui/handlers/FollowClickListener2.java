package app.ui.handlers;

import android.view.View;

public final class FollowClickListener2
implements View.OnClickListener {
    public final ClipFragment fragment;

    public FollowClickListener2(ClipFragment clipPlayerFragment) {
        this.fragment = clipPlayerFragment;
    }

    @Override
    public final void onClick(View view) {
        ClipFragment clipPlayerFragment = this.fragment;
        // Follows only when signed in, the author is someone else and not already followed. Every
        // other case, including signed-out users, opens the profile.
        boolean showProfile = !clipPlayerFragment.mainViewModel.loggedIn || clipPlayerFragment.clip.user.me || clipPlayerFragment.clip.user.followed;
        if (showProfile) {
            clipPlayerFragment.openProfile();
        } else {
            clipPlayerFragment.followUser();
        }
    }
}
