/*
 * Click listener that passes STATE_HIDDEN to the bottom sheet behavior it was built with on every
 * tap, whatever the sheet's current state.
 */
package id.karaoke.singing.activities;

import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

/**
 * Hides the bottom sheet whose header close button was tapped.
 */
public class LoginSheetCloseListener implements View.OnClickListener {

    public final BottomSheetBehavior<View> behavior;

    public LoginSheetCloseListener(BottomSheetBehavior<View> behavior) {
        this.behavior = behavior;
    }

    @Override
    public void onClick(View view) {
        behavior.K(BottomSheetBehavior.STATE_HIDDEN);
    }
}
