package app.ui.handlers;

import android.view.View;

import id.karaoke.singing.activities.MainActivity;
import id.karaoke.singing.fragments.RequestVerificationFragment;

/**
 * click listener that navigates back in MainActivity
 */
public final class OpenMainActivityClickListener implements View.OnClickListener {

    public final RequestVerificationFragment fragment;

    /**
     * Keeps the fragment whose b1() result is cast to MainActivity on click.
     */
    public OpenMainActivityClickListener(RequestVerificationFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * onClick functionality for OpenMainActivityClickListener
     * @param v object of View
     */
    @Override
    public final void onClick(View v) {
        ((MainActivity) fragment.b1()).navigateUp();
    }
}
