/*
 * Opens the followers destination for the profile being viewed. It passes the user's id and
 * whether the list shows followers or followed users.
 */
package app.ui.handlers;

import android.os.Bundle;
import android.view.View;

import id.karaoke.singing.R;
import id.karaoke.singing.activities.MainActivity;
import id.karaoke.singing.data.models.User;
import id.karaoke.singing.fragments.ProfileFragment;

/**
 * Opens the list of the profile user's followers (or, with following set, of whom the user follows).
 */
public class FollowersClickListener implements View.OnClickListener {
    public final ProfileFragment fragment;
    /**
     * false lists followers and true lists whom the user follows; the value goes to the
     * destination as the following argument.
     */
    public final boolean following;

    public FollowersClickListener(ProfileFragment fragment) {
        this(fragment, false);
    }

    /**
     * Package-private so that a subclass in this package, such as FollowingClickListener, can pick
     * the list.
     */
    FollowersClickListener(ProfileFragment fragment, boolean following) {
        this.fragment = fragment;
        this.following = following;
    }

    @Override
    public final void onClick(View view) {
        User user = fragment.viewModel.user.d();
        // Until the profile user has loaded, a click does nothing.
        if (user != null) {
            Bundle args = new Bundle();
            args.putInt("user", user.id);
            args.putBoolean("following", following);
            ((MainActivity) fragment.b1()).navigateToDestination(R.id.followersFragment, args);
        }
    }
}
