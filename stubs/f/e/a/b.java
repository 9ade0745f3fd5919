// Stand-in for Glide (short name): one object serves as Glide, its request manager retriever and the request manager.
package f.e.a;

import android.app.Activity;
import android.content.Context;

public class b {

    /** requestManagerRetriever */
    public final b k = this;

    /** get */
    public static b b(Context context) {
        return new b();
    }

    /** with */
    public static b d(Context context) {
        return new b();
    }

    /** the retriever's get(activity) */
    public b c(Activity activity) {
        return this;
    }

    /** asGif */
    public g_2 k() {
        return new g_2(true);
    }

    /** asDrawable */
    public g_2 j() {
        return new g_2(false);
    }

    /** load */
    public g_2 m(Object model) {
        return j().D(model);
    }
}
