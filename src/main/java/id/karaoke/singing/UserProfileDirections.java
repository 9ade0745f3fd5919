package id.karaoke.singing;

import android.os.Bundle;

import androidx.navigation.NavDirections;

/**
 * Opens a user's profile.
 */
public class UserProfileDirections implements NavDirections {

    public final int userId;

    /** The last argument is always null at the call sites. */
    public UserProfileDirections(int userId, Object unused) {
        this.userId = userId;
    }

    @Override
    public int getActionId() {
        return R.id.profileFragment;
    }

    @Override
    public Bundle getArguments() {
        Bundle arguments = new Bundle();
        arguments.putInt("user", userId);
        return arguments;
    }
}
