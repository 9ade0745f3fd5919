/*
 * Opens one social link's address from the profile when its icon is tapped.
 */
package app.ui.handlers;

import android.view.View;

import id.karaoke.singing.activities.MainActivity;
import id.karaoke.singing.data.models.User;
import id.karaoke.singing.fragments.ProfileFragment;

/**
 * A social link's icon opens its address.
 */
public final class UserLinkClickListener implements View.OnClickListener {
    public final ProfileFragment fragment;
    /**
     * The link is fixed at construction, so each icon needs its own listener. A click passes
     * link.url to openWebPage with null and false.
     */
    public final User.UserLink link;

    public UserLinkClickListener(ProfileFragment fragment, User.UserLink link) {
        this.fragment = fragment;
        this.link = link;
    }

    @Override
    public final void onClick(View view) {
        ((MainActivity) fragment.b1()).openWebPage(link.url, null, false);
    }
}
