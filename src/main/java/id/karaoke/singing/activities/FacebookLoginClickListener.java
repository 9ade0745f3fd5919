package id.karaoke.singing.activities;

import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

import java.util.Arrays;

/**
 * Closes the login sheet and starts Facebook login; the result comes back through the callback
 * manager.
 */
public class FacebookLoginClickListener implements View.OnClickListener {

    public final MainActivity activity;
    public final BottomSheetBehavior<View> behavior;

    public FacebookLoginClickListener(MainActivity activity, BottomSheetBehavior<View> behavior) {
        this.activity = activity;
        this.behavior = behavior;
    }

    @Override
    public void onClick(View view) {
        behavior.K(BottomSheetBehavior.STATE_HIDDEN);
        com.facebook.login.n_2.a().logInWithReadPermissions(activity, Arrays.asList("email", "public_profile"));
    }
}
