/*
 * Purchases tab of the wallet: each page index goes to listPurchases, and each row shows the
 * order's credit title and a paid or unpaid label.
 */
package app.common.core.ui;

import android.view.View;
import android.widget.TextView;

import id.karaoke.singing.MainApplication;
import id.karaoke.singing.R;
import id.karaoke.singing.data.api.ThreadApi;
import id.karaoke.singing.data.models.Order;

import retrofit2.Call;


/**
 * The wallet's purchases tab: the user's credit orders, paid or not, newest first.
 */
public class WalletPurchaseFragment extends WalletTransactionsFragment {

    @Override
    public Call fetch(int page) {
        return MainApplication.container.a(ThreadApi.class).listPurchases(page);
    }

    @Override
    public void bind(View row, Object item) {
        // order.credit must be present, or setting the title throws.
        Order order = (Order) item;
        ((TextView) row.findViewById(R.id.title)).setText(order.credit.title);
        ((TextView) row.findViewById(R.id.value)).setText(order.paid ? R.string.paid_label : R.string.unpaid_label);
    }
}
