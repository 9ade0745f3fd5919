// Stand-in for Play Billing's purchases receiver: b whether registered, c its manager; no purchases arrive.
package f.b.a.a;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class v extends BroadcastReceiver {
    public boolean b;
    public final u_2 c;

    v(u_2 manager) {
        c = manager;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
    }
}
