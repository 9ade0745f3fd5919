// Stand-in for Firebase FirebaseDynamicLinks: reads the link of an opening intent and starts link builders.
package f.n.d.r;

import android.content.Intent;
import com.google.firebase.dynamiclinks.PendingDynamicLinkData;
import f.n.b.e.h.i.vh;
import f.n.b.e.m.i_2;

public class b {
    private static final b INSTANCE = new b();
    public final f.n.d.r.e.e_2 a = new f.n.d.r.e.e_2();

    /** getInstance */
    public static b c() {
        return INSTANCE;
    }

    /** getDynamicLink: no link data when the intent carries no Uri. */
    public i_2<PendingDynamicLinkData> b(Intent intent) {
        return vh.e(intent == null || intent.getData() == null ? null : new PendingDynamicLinkData());
    }

    /** createDynamicLink */
    public a a() {
        return new a(this.a);
    }
}
