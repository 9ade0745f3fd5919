// Stand-in for AndroidX ContextCompat: b(context, id) is getColor.
package d.j.c;

import android.content.Context;

public class a {
    public static int b(Context context, int colorRes) {
        return context.getColor(colorRes);
    }
}
