/*
 * Click listener bound to one bottom sheet behavior; every click passes STATE_EXPANDED to its K
 * method, whatever the sheet's current state.
 */
package app.common.core.ui;

import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

/**
 * Shows the sheet of the given behaviour.
 */
public final class SheetOpenClickListener implements View.OnClickListener {

    public final BottomSheetBehavior behavior;

    public SheetOpenClickListener(BottomSheetBehavior behavior) {
        this.behavior = behavior;
    }

    @Override
    public void onClick(View view) {
        behavior.K(BottomSheetBehavior.STATE_EXPANDED);
    }
}
