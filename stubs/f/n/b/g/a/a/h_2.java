// Stand-in for Play Core AppUpdateModule: holds the context the update component is built for.
package f.n.b.g.a.a;

import android.content.Context;

public class h_2 {
    public final Context a;

    public h_2(Context context) {
        a = context;
    }
}
