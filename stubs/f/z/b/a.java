// Stand-in for FinestWebView Builder: the options handed to FinestWebViewActivity in the "builder" extra.
package f.z.b;

import android.content.Context;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class a implements Serializable {
    public final transient Context a_4;
    /** Broadcast listeners. */
    public final transient List<Object> b = new ArrayList<>();
    /** Key of this builder's broadcast manager. */
    public int c;
    /** Open enter and exit animations. */
    public Integer j = 0;
    public Integer k = 0;
    public String i;
    public String l;
    public String m;

    public a(Context context) {
        a_4 = context;
        f.z.a.b = context.getApplicationContext();
    }
}
