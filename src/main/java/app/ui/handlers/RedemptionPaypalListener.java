/*
 * Reacts to the PayPal redemption button being checked by recording the mode in the editor's view
 * model and relabelling the address field.
 */
package app.ui.handlers;

import android.widget.CompoundButton;

import com.google.android.material.textfield.TextInputLayout;

import id.karaoke.singing.R;
import id.karaoke.singing.fragments.ProfileEditorFragment;

/**
 * Checking PayPal sets the redemption mode and asks for the PayPal address.
 */
public final class RedemptionPaypalListener implements CompoundButton.OnCheckedChangeListener {
    public final ProfileEditorFragment fragment;
    public final TextInputLayout inputLayout;

    public RedemptionPaypalListener(ProfileEditorFragment fragment, TextInputLayout inputLayout) {
        this.fragment = fragment;
        this.inputLayout = inputLayout;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        // Unchecking changes nothing here; the mode stays "paypal" until something else sets it.
        if (isChecked) {
            fragment.viewModel.redemptionMode = "paypal";
            inputLayout.setHint(R.string.redemption_address_paypal_label);
        }
    }
}
