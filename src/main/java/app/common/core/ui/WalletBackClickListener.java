package app.common.core.ui;

import android.view.View;

import id.karaoke.singing.activities.MainActivity;
import id.karaoke.singing.fragments.WalletFragment;

/**
 * Leaves the wallet for the previous screen.
 */
public final class WalletBackClickListener implements View.OnClickListener {

    public final WalletFragment fragment;

    public WalletBackClickListener(WalletFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        ((MainActivity) fragment.b1()).navigateUp();
    }
}
