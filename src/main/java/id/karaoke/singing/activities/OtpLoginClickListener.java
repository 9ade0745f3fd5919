/*
 * Click listener that passes STATE_HIDDEN to the sheet behavior and then starts OtpLoginActivity
 * for a result.
 */
package id.karaoke.singing.activities;

import android.content.Intent;
import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

import otp.OtpLoginActivity;

/**
 * Closes the login sheet and starts phone (OTP) login, which answers the app token.
 */
public class OtpLoginClickListener implements View.OnClickListener {

    public final MainActivity activity;
    public final BottomSheetBehavior<View> behavior;

    public OtpLoginClickListener(MainActivity activity, BottomSheetBehavior<View> behavior) {
        this.activity = activity;
        this.behavior = behavior;
    }

    @Override
    public void onClick(View view) {
        behavior.K(BottomSheetBehavior.STATE_HIDDEN);
        // Request code 60602 keeps this result apart from the Google sign-in result, which uses
        // 60601.
        activity.startActivityForResult(new Intent(activity, OtpLoginActivity.class), 60602);
    }
}
