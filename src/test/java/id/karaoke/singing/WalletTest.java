/*
 * Tests Alice's wallet through MainActivity along three paths. A direct credit paid on
 * PaymentActivity's web page shows as awaiting payment until the server marks it paid. A refused
 * purchase whose answer arrives after leaving the wallet shows no toast. A store credit fails with
 * a toast until a billing service is registered, and then completes with one order. main keeps the
 * ActivityController so tests can pause and resume the activity, after which the wallet shows
 * fresh data.
 */
package id.karaoke.singing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import id.karaoke.singing.activities.MainActivity;
import id.karaoke.singing.activities.PaymentActivity;
import id.karaoke.singing.fragments.WalletFragment;

import java.net.URL;

/**
 * Job 23: the wallet's balance, recharge sheet, payment page and store purchases.
 */
@RunWith(RobolectricTestRunner.class)
public class WalletTest extends ServerTest {

    /**
     * Kept as a controller rather than the bare activity, so tests can call pause and resume.
     */
    ActivityController<MainActivity> main;

    /** Alice's wallet at its balance, with the recharge sheet open on the server's credits. */
    WalletFragment openWallet() {
        f.s.a.g_2.o("server_token", "token-alice");
        main = Robolectric.buildActivity(MainActivity.class).setup();
        main.get().navigateToDestination(R.id.walletFragment, null);
        // Awaiting the balance of 40 makes sure the wallet's first answer has arrived before the
        // sheet is opened.
        await(() -> text(main.get(), R.id.balance).equals("40"));
        main.get().findViewById(R.id.add).performClick();
        await(() -> credit(2) != null);
        return (WalletFragment) destination(main.get());
    }

    static String text(android.app.Activity activity, int id) {
        TextView view = activity.findViewById(id);
        // Gives an empty string while the view is absent, so awaits can keep comparing instead of
        // throwing.
        return view == null ? "" : view.getText().toString();
    }

    View credit(int position) {
        // getChildAt gives null for a position not yet laid out, which the await in openWallet
        // relies on.
        return ((RecyclerView) main.get().findViewById(R.id.credits)).getChildAt(position);
    }

    @Test
    public void directCreditStaysUnpaidUntilPaid() throws Exception {
        openWallet();
        await(() -> main.get().findViewById(R.id.loading).getVisibility() == View.GONE);
        credit(0).findViewById(R.id.buy).performClick();
        Intent[] started = new Intent[1];
        // The one-element array lets the lambda keep the intent it takes, since
        // getNextStartedActivity removes it from the queue.
        await(() -> (started[0] = shadowOf(main.get()).getNextStartedActivity()) != null);

        PaymentActivity payment = Robolectric.buildActivity(PaymentActivity.class, started[0]).setup().get();
        WebView web = payment.findViewById(R.id.webview);
        String page = shadowOf(web).getLastLoadedUrl();
        // The payment page must load exactly the URL the wallet put in the intent's data.
        assertEquals(started[0].getDataString(), page);
        // A finished load of a different URL must leave the payment screen open.
        shadowOf(web).getWebViewClient().onPageFinished(web, "http://127.0.0.1/api/wallet/pay");
        assertFalse(payment.isFinishing());
        // The test fetches the page from the server itself, because the shadow WebView loads
        // nothing.
        new URL(page).openStream().close();
        // Only the finished load of the intent's own page closes PaymentActivity.
        shadowOf(web).getWebViewClient().onPageFinished(web, page);
        assertTrue(payment.isFinishing());

        // Pausing and resuming makes the wallet show fresh data: the new purchase awaits payment
        // and the balance is still 40.
        main.pause().resume();
        RecyclerView purchases = (RecyclerView) ((ViewGroup) main.get().findViewById(R.id.pager)).getChildAt(0);
        await(() -> purchases.getChildCount() == 2);
        assertEquals("Awaiting payment", ((TextView) purchases.getChildAt(0).findViewById(R.id.value)).getText().toString());
        assertEquals("40", text(main.get(), R.id.balance));

        // After server.pay(2), the next resume must show 90, which is 50 more than before, and the
        // purchase row must read Paid.
        server.pay(2);
        main.pause().resume();
        await(() -> text(main.get(), R.id.balance).equals("90"));
        await(() -> purchases.getChildCount() == 2 && ((TextView) purchases.getChildAt(0).findViewById(R.id.value)).getText().toString().equals("Paid"));
    }

    @Test
    public void aRefusedPurchaseAnsweredAfterLeavingTheWalletShowsNothing() {
        openWallet();
        // The token is switched after the wallet has opened, so the buy request goes out with
        // token-none.
        f.s.a.g_2.o("server_token", "token-none");
        credit(0).findViewById(R.id.buy).performClick();
        main.get().navigateToDestination(R.id.threadsFragment, null);
        // Running the pending transactions makes the navigation take effect at once, so the wallet
        // is gone before the answer arrives.
        main.get().getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment).getChildFragmentManager().executePendingTransactions();
        // The dialog must still close even though its screen has gone, and no toast may appear.
        await(() -> !ShadowDialog.getLatestDialog().isShowing());
        assertEquals(null, ShadowToast.getLatestToast());
    }

    @Test
    public void storeCreditEndsUnpaid() {
        WalletFragment wallet = openWallet();
        credit(2).findViewById(R.id.buy).performClick();
        // With no billing service on the device, the first attempt fails at once with a toast.
        assertEquals("The store could not complete the purchase.", ShadowToast.getTextOfLatestToast());

        ComponentName store = new ComponentName("com.android.vending", "Billing");
        // Registering a service that answers the billing bind action lets the second attempt reach
        // the store.
        shadowOf(wallet.d1().getPackageManager()).addServiceIfNotPresent(store);
        shadowOf(wallet.d1().getPackageManager()).addIntentFilterForService(store,
                new IntentFilter("com.android.vending.billing.InAppBillingService.BIND"));
        credit(2).findViewById(R.id.buy).performClick();
        await(() -> wallet.billingClient.a());
        // The completed store purchase must leave one order and three transactions on the server.
        assertEquals(1, server.orders.size());
        assertEquals(3, server.transactions.size());
    }
}
