/*
 * Billing callback for a product lookup: on success starts the store flow, otherwise reports the
 * failure.
 */
package app.common.core.ui;

import android.widget.Toast;

import id.karaoke.singing.R;
import id.karaoke.singing.fragments.WalletFragment;

import java.util.List;

/**
 * Opens the store's purchase sheet for the credit's product, or shows the store error.
 */
public final class PurchaseResponseHandler implements f.b.a.a.t_2 {

    public final WalletFragment fragment;

    public PurchaseResponseHandler(WalletFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void a(f.b.a.a.e_2 result, List<f.b.a.a.s_2> products) {
        // Only when result.a is 0 and products holds at least one entry; only the first product is
        // passed on with b1().
        if (result.a == 0 && products != null && !products.isEmpty()) {
            ((f.b.a.a.b) fragment.billingClient).d(fragment.b1(), products.get(0));
        } else if (fragment.r0()) {
            // A null or empty product list also lands here; the toast shows only when r0() holds.
            Toast.makeText(fragment.d1(), R.string.error_iab_connection, Toast.LENGTH_SHORT).show();
        }
    }
}
