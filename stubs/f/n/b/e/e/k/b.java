// Stand-in for Play services ApiException: a failure carrying its Status.
package f.n.b.e.e.k;

import com.google.android.gms.common.api.Status;

public class b extends Exception {
    public final Status a;

    public b(Status status) {
        super(status.b + ": " + status.c);
        a = status;
    }
}
