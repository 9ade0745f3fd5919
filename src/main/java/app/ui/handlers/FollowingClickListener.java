package app.ui.handlers;

import id.karaoke.singing.fragments.ProfileFragment;

/**
 * Opens the list of whom the profile user follows.
 */
public final class FollowingClickListener extends FollowersClickListener {

    public FollowingClickListener(ProfileFragment fragment) {
        super(fragment, true);
    }
}
