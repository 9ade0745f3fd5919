// Stand-in for Play Billing's broadcast manager: a the context, b the purchases receiver.
package f.b.a.a;

import android.content.Context;

public class u_2 {
    public final Context a;
    public final v b;

    u_2(Context context) {
        a = context;
        b = new v(this);
    }
}
