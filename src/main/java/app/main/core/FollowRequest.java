/*
 * Navigation directions to the profile destination: getArguments packs the user id under "user"
 * and the flag under "follow", and getActionId returns R.id.profileFragment.
 */
package app.main.core;

import android.os.Bundle;

import androidx.navigation.NavDirections;

import id.karaoke.singing.R;

/**
 * Opens a user's profile with a follow (true) or unfollow (false) request.
 */
public class FollowRequest implements NavDirections {

    public final int userId;
    public final boolean follow;

    public FollowRequest(int userId, boolean follow) {
        this.userId = userId;
        this.follow = follow;
    }

    @Override
    public int getActionId() {
        return R.id.profileFragment;
    }

    @Override
    public Bundle getArguments() {
        // A new Bundle on each call, so changes to one returned Bundle do not reach the next.
        Bundle arguments = new Bundle();
        arguments.putInt("user", userId);
        arguments.putBoolean("follow", follow);
        return arguments;
    }
}
