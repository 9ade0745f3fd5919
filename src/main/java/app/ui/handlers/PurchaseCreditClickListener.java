/*
 * Starts buying a credit pack from a wallet row. A credit with no Play Store product id is bought
 * through ThreadApi.buyCredit behind a progress indicator, and PaymentRedirectCallback handles the
 * reply. Otherwise the fragment's billing client is created on first use and cached on the
 * fragment. If that client is already connected, the purchase flow starts directly; if not, the
 * code opens a connection to the Play Store billing service and reports the outcome to a
 * CreditPurchaseListener.
 */
package app.ui.handlers;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ResolveInfo;
import android.content.pm.ServiceInfo;
import android.text.TextUtils;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import id.karaoke.singing.MainApplication;
import id.karaoke.singing.R;
import id.karaoke.singing.data.api.ThreadApi;
import id.karaoke.singing.data.models.Credit;
import id.karaoke.singing.fragments.WalletFragment;

import java.util.List;

/**
 * class to manage on purchase credit button click functionality
 */
public final class PurchaseCreditClickListener implements View.OnClickListener {

    public final WalletFragment.CreditsAdapter owner;
    public final Credit credit;

    /**
     * constructor for PurchaseCreditClickListener
     * @param owner     adapter that shows the credit
     * @param credit    holds credits specifications
     */
    public PurchaseCreditClickListener(WalletFragment.CreditsAdapter owner, Credit credit) {
        this.owner = owner;
        this.credit = credit;
    }

    /**
     * onClick functionality for PurchaseCreditClickListener
     * @param v object of View
     */
    @Override
    public final void onClick(View v) {
        WalletFragment.CreditsAdapter owner = this.owner;
        Credit credit = this.credit;
        WalletFragment fragment = owner.this$0;
        // isEmpty is true for both null and "", so either value routes the purchase through the
        // server.
        if (TextUtils.isEmpty(credit.playStoreProductId)) {
            FragmentActivity activity = fragment.b1();
            f.s.a.e_2 progress = new f.s.a.e_2(activity);
            progress.e(f.s.a.e_2.b.SPIN_INDETERMINATE);
            progress.d(fragment.n0(R.string.progress_title));
            progress.c(false);
            progress.f();
            // The progress object is handed to the callback together with the fragment.
            MainApplication.container.a(ThreadApi.class).buyCredit(credit.id)
                    .enqueue(new PaymentRedirectCallback(fragment, progress));
        } else {
            if (fragment.billingClient == null) {
                Context context = fragment.d1();
                // Created only once; later clicks reuse the same client.
                fragment.billingClient = new f.b.a.a.b(true, context, fragment);
            }
            if (fragment.billingClient.a()) {
                fragment.launchPurchaseFlow(credit);
            } else {
                // connect the billing client and report the outcome to the listener
                f.b.a.a.a client = fragment.billingClient;
                CreditPurchaseListener listener = new CreditPurchaseListener(fragment, credit);
                f.b.a.a.b clientImpl = (f.b.a.a.b) client;
                f.b.a.a.e_2 result;
                // Rechecks readiness on the same client, and a ready client yields q_2.j without
                // binding.
                if (clientImpl.a()) {
                    result = f.b.a.a.q_2.j;
                } else {
                    // a_4 is set to 1 below before binding and reset to 0 when binding fails. A
                    // click while a bind is still pending therefore takes the state-1 branch and
                    // reports q_2.c instead of binding twice.
                    int state = clientImpl.a_4;
                    if (state == 1) {
                        result = f.b.a.a.q_2.c;
                    } else if (state == 3) {
                        result = f.b.a.a.q_2.k;
                    } else {
                        clientImpl.a_4 = 1;
                        f.b.a.a.u_2 broadcastManager = clientImpl.d;
                        f.b.a.a.v receiver = broadcastManager.b;
                        Context receiverContext = broadcastManager.a;
                        IntentFilter filter = new IntentFilter("com.android.vending.billing.PURCHASES_UPDATED");
                        // The receiver.b flag keeps the PURCHASES_UPDATED receiver from being
                        // registered more than once across connection attempts.
                        if (!receiver.b) {
                            receiverContext.registerReceiver(receiver.c.b, filter);
                            receiver.b = true;
                        }
                        // The connection object holds the listener, so a successful bind reports
                        // through it rather than through the call at the end.
                        clientImpl.h = clientImpl.new a(listener, null);
                        Intent intent = new Intent("com.android.vending.billing.InAppBillingService.BIND");
                        intent.setPackage("com.android.vending");
                        List<ResolveInfo> list = clientImpl.f_4.getPackageManager().queryIntentServices(intent, 0);
                        if (list != null && !list.isEmpty()) {
                            // Only the first resolved service is tried, and only if it belongs to
                            // com.android.vending and has a class name.
                            ServiceInfo serviceInfo = list.get(0).serviceInfo;
                            if (serviceInfo != null) {
                                String packageName = serviceInfo.packageName;
                                String name = serviceInfo.name;
                                if ("com.android.vending".equals(packageName) && name != null) {
                                    ComponentName component = new ComponentName(packageName, name);
                                    Intent serviceIntent = new Intent(intent);
                                    serviceIntent.setComponent(component);
                                    serviceIntent.putExtra("playBillingLibraryVersion", clientImpl.b_3);
                                    // A successful bind returns here, leaving a_4 at 1 and
                                    // skipping listener.a.
                                    if (clientImpl.f_4.bindService(serviceIntent, clientImpl.h, Context.BIND_AUTO_CREATE)) {
                                        return;
                                    }
                                }
                            }
                        }
                        // An empty query, a service from another package, a missing class name and
                        // a failed bindService all end here, with the state reset and result
                        // q_2.b.
                        clientImpl.a_4 = 0;
                        result = f.b.a.a.q_2.b;
                    }
                }
                // Reached by every branch except a successful bind, so in those cases the listener
                // gets its result right away.
                listener.a(result);
            }
        }
    }
}
