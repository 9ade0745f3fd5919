// Stand-in for Play Core AppUpdateModule: what the update component is built from.
package f.n.b.g.a.a;

import android.content.Context;

public class h_2 {
    public h_2(Context context) {
    }
}
