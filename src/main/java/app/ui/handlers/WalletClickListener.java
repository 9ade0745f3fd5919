/*
 * Click listener that casts fragment.b1() to MainActivity and asks it to open walletFragment with
 * no arguments.
 */
package app.ui.handlers;

import android.view.View;

import id.karaoke.singing.R;
import id.karaoke.singing.activities.MainActivity;
import id.karaoke.singing.fragments.ProfileFragment;

/**
 * The own profile's wallet button opens the wallet.
 */
public final class WalletClickListener implements View.OnClickListener {
    public final ProfileFragment fragment;

    public WalletClickListener(ProfileFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        ((MainActivity) fragment.b1()).navigateToDestination(R.id.walletFragment, null);
    }
}
