/*
 * Tab namer for the wallet pager; the tab text depends only on the position.
 */
package app.common.core.ui;

import com.google.android.material.tabs.TabLayout;

import id.karaoke.singing.R;

/**
 * Names the wallet's tabs: purchases, then transactions.
 */
public final class WalletTabConfigurator implements f.n.b.f.b0.c_2.b {

    public static final WalletTabConfigurator INSTANCE = new WalletTabConfigurator();

    @Override
    public void a(TabLayout.Tab tab, int position) {
        // Any position other than 0 gets the transactions label, so a third tab would also be
        // named transactions.
        tab.setText(position == 0 ? R.string.purchases_label : R.string.transactions_label);
    }
}
