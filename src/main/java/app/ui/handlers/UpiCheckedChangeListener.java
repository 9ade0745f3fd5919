package app.ui.handlers;

import android.widget.CompoundButton;

import com.google.android.material.textfield.TextInputLayout;

import id.karaoke.singing.R;
import id.karaoke.singing.fragments.ProfileEditorFragment;

/**
 * class to manage UPI button on check changed functionality
 */
public final class UpiCheckedChangeListener implements CompoundButton.OnCheckedChangeListener {

    public final ProfileEditorFragment fragment;
    public final TextInputLayout hintLayout;

    /**
     * constructor for UpiCheckedChangeListener
     * @param fragment     object of ProfileEditorFragment
     * @param hintLayout   object of TextInputLayout
     */
    public UpiCheckedChangeListener(ProfileEditorFragment fragment, TextInputLayout hintLayout) {
        this.fragment = fragment;
        this.hintLayout = hintLayout;
    }

    /**
     * onCheckChanged functionality for UpiCheckedChangeListener
     * @param buttonView the toggled button
     * @param isChecked  whether the button is checked
     */
    @Override
    public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Only becoming checked has an effect. Unchecking leaves redemptionMode as "upi" and keeps
        // the UPI hint until something else changes them.
        if (isChecked) {
            fragment.viewModel.redemptionMode = "upi";
            hintLayout.setHint(R.string.redemption_address_upi_label);
        }
    }
}
