/*
 * Click listener bound to one OptionsDialogFragment. Every click calls r1(false, false) on it,
 * whichever view was clicked.
 */
package app.ui.handlers;

import android.view.View;

public final class DismissClickListener
implements View.OnClickListener {
    public final OptionsDialogFragment dialog;

    public DismissClickListener(OptionsDialogFragment optionsDialogFragment) {
        this.dialog = optionsDialogFragment;
    }

    @Override
    public final void onClick(View view) {
        this.dialog.r1(false, false);
    }
}
