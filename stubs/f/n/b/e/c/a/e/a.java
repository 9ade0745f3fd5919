// Stand-in for Google Sign-In GoogleSignInClient: the intent of the stand-in sign-in screen.
package f.n.b.e.c.a.e;

import android.app.Activity;
import android.content.Intent;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.auth.api.signin.internal.SignInHubActivity;

public class a {
    public final Activity a;

    public a(Activity activity, GoogleSignInOptions options) {
        a = activity;
    }

    public Intent getSignInIntent() {
        return new Intent(a, SignInHubActivity.class);
    }
}
