/*
 * Runnable holding a wallet fragment and a store purchase; run() calls the fragment's R0() only
 * when its r0() check passes.
 */
package app.common.core.ui;

import com.android.billingclient.api.Purchase;

import id.karaoke.singing.fragments.WalletFragment;

/**
 * After a store purchase, reloads the wallet's balance as on resume.
 */
public final class DelayedPurchaseTask implements Runnable {

    public final WalletFragment fragment;
    public final Purchase purchase;

    public DelayedPurchaseTask(WalletFragment fragment, Purchase purchase) {
        this.fragment = fragment;
        this.purchase = purchase;
    }

    @Override
    public void run() {
        if (fragment.r0()) {
            fragment.R0();
        }
    }
}
