// Stand-in for Play services Preconditions (and ApiExceptionUtil): argument checks and Status to ApiException.
package f.n.b.e.e;

import android.text.TextUtils;
import com.google.android.gms.common.api.Status;

public final class i_2 {
    /** checkNotEmpty */
    public static String i(String value) {
        if (TextUtils.isEmpty(value)) throw new IllegalArgumentException("Given String is empty or null");
        return value;
    }

    /** checkArgument */
    public static void c(boolean expression, Object message) {
        if (!expression) throw new IllegalArgumentException(String.valueOf(message));
    }

    /** fromStatus */
    public static f.n.b.e.e.k.b H(Status status) {
        return new f.n.b.e.e.k.b(status);
    }
}
