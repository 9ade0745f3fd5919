// Stand-in for Play Billing's PurchasesUpdatedListener: r1(result, purchases) after a purchase flow.
package f.b.a.a;

import com.android.billingclient.api.Purchase;

import java.util.List;

public interface h_2 {
    void r1(e_2 result, List<Purchase> purchases);
}
