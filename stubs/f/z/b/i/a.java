// Stand-in for FinestWebView BroadcastManager: the listeners of one web view screen, by key.
package f.z.b.i;

import android.content.Context;
import java.util.List;

public class a {
    public final Context a;
    public final int b;
    public final List<Object> c;

    public a(Context context, int key, List<Object> listeners) {
        a = context;
        b = key;
        c = listeners;
    }
}
