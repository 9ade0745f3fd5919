/*
 * Keeps the row's adapter and user; on a click it reaches the adapter's enclosing fragment through
 * this$0 and asks MainActivity to open the profile for the user's id.
 */
package app.karaoke.core.ui;

import android.view.View;

import id.karaoke.singing.activities.MainActivity;
import id.karaoke.singing.data.models.User;
import id.karaoke.singing.fragments.FollowersFragment;

/** A tap on a user row opens that user's profile. */
public final class UserClickListener implements View.OnClickListener {

    public final FollowersFragment.UserAdapter owner;
    public final User user;

    public UserClickListener(FollowersFragment.UserAdapter owner, User user) {
        this.owner = owner;
        this.user = user;
    }

    @Override
    public final void onClick(View view) {
        ((MainActivity) owner.this$0.b1()).openUserProfile(user.id);
    }
}
