package app.common.core.ui;

import id.karaoke.singing.fragments.WalletFragment;

/**
 * Hands each new page list of credits to the recharge sheet's adapter.
 */
public final class CreditsObserver implements d.r.r_2 {

    public final WalletFragment.CreditsAdapter adapter;

    public CreditsObserver(WalletFragment.CreditsAdapter adapter) {
        this.adapter = adapter;
    }

    @SuppressWarnings("unchecked")
    @Override
    public void a(Object value) {
        adapter.submitList((d.y.j_2) value);
    }
}
