/*
 * Click listener that passes STATE_HIDDEN to the sheet behavior and then starts the sign-in intent
 * from activity.googleSignInClient.
 */
package id.karaoke.singing.activities;

import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

/**
 * Closes the login sheet and starts Google sign-in; the account comes back in onActivityResult.
 */
public class GoogleLoginClickListener implements View.OnClickListener {

    public final MainActivity activity;
    public final BottomSheetBehavior<View> behavior;

    public GoogleLoginClickListener(MainActivity activity, BottomSheetBehavior<View> behavior) {
        this.activity = activity;
        this.behavior = behavior;
    }

    @Override
    public void onClick(View view) {
        behavior.K(BottomSheetBehavior.STATE_HIDDEN);
        // Request code 60601 tells this result apart from 60602, the code OtpLoginClickListener
        // uses.
        activity.startActivityForResult(activity.googleSignInClient.getSignInIntent(), 60601);
    }
}
