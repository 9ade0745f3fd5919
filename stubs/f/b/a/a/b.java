// Stand-in for Play Billing's BillingClientImpl: keeps the connection state the app's code drives; every purchase flow ends unpaid.
package f.b.a.a;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.ServiceConnection;
import android.os.IBinder;

import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

public class b extends a {

    /** connection state: 0 disconnected, 1 connecting, 2 connected, 3 closed */
    public int a_4;
    public final String b_3 = "3.0.3";
    public final u_2 d;
    public final Context f_4;
    public ServiceConnection h;
    private final h_2 purchasesListener;
    private final ExecutorService executor = Executors.newSingleThreadExecutor();

    public b(boolean enablePendingPurchases, Context context, h_2 listener) {
        f_4 = context.getApplicationContext();
        d = new u_2(f_4);
        purchasesListener = listener;
    }

    @Override
    public boolean a() {
        return a_4 == 2;
    }

    /** Runs a store request off the main thread. */
    public Future<?> c(Callable<?> request, long timeoutMillis, Runnable onTimeout) {
        return executor.submit(request);
    }

    /** The result of a request that could not be sent. */
    public e_2 e() {
        return q_2.k;
    }

    /** launchBillingFlow: the purchase sheet closes without payment (code 1, no purchases). */
    public e_2 d(Activity activity, s_2 product) {
        purchasesListener.r1(new e_2(1), null);
        return q_2.j;
    }

    /** The store service connection: tells the setup listener. */
    public class a implements ServiceConnection {
        private final c_2 listener;

        public a(c_2 listener, Object unused) {
            this.listener = listener;
        }

        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            a_4 = 2;
            listener.a(q_2.j);
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            a_4 = 0;
        }
    }
}
