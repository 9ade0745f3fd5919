/*
 * Receives a result for one chosen credit pack. When the result's code a is 0, it starts the
 * WalletFragment's purchase flow for that credit.
 */
package app.ui.handlers;

import android.widget.Toast;

import id.karaoke.singing.R;
import id.karaoke.singing.data.models.Credit;
import id.karaoke.singing.fragments.WalletFragment;

public class CreditPurchaseListener implements f.b.a.a.c_2 {
    public final WalletFragment fragment;
    public final Credit credit;
    public CreditPurchaseListener(WalletFragment fragment, Credit credit) {
        this.fragment = fragment;
        this.credit = credit;
    }
    @Override
    public void a(f.b.a.a.e_2 result) {
        if (result.a == 0) {
            fragment.launchPurchaseFlow(credit);
        } else if (fragment.r0()) {
            Toast.makeText(fragment.d1(), R.string.error_iab_connection, Toast.LENGTH_SHORT).show();
        }
    }
}
