// Stand-in for Google Sign-In GoogleSignInResult: the account (null on failure) and the status.
package f.n.b.e.c.a.e;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.common.api.Status;

public class b {
    public final GoogleSignInAccount b;
    public final Status a;

    public b(GoogleSignInAccount account, Status status) {
        b = account;
        a = status;
    }
}
