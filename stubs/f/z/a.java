// Stand-in for FinestWebView's context holder: the application context remembered by the builder.
package f.z;

import android.content.Context;

public final class a {
    public static Context b;

    public static Context a() {
        return b;
    }
}
