// Stand-in for Google Sign-In GoogleSignInOptions: the requested scopes, account and server client id.
package com.google.android.gms.auth.api.signin;

import android.accounts.Account;
import com.google.android.gms.auth.api.signin.internal.GoogleSignInOptionsExtensionParcelable;
import com.google.android.gms.common.api.Scope;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

public class GoogleSignInOptions {
    public static final Scope p = new Scope("profile");
    public static final Scope q = new Scope("email");
    public static final Scope r = new Scope("openid");
    public static final Scope s = new Scope("https://www.googleapis.com/auth/games_lite");
    public static final Scope t = new Scope("https://www.googleapis.com/auth/games");
    /** DEFAULT_SIGN_IN: user id and basic profile. */
    public static final GoogleSignInOptions u = new GoogleSignInOptions(3, new ArrayList<>(Arrays.asList(r, p)), null, false, false, false, null, null, new HashMap<>(), null);

    public final ArrayList<Scope> b;
    public final Account c;
    public final boolean j;
    public final boolean k;
    public final String l;
    public final String m;
    public final ArrayList<GoogleSignInOptionsExtensionParcelable> n;
    public final String o;

    public GoogleSignInOptions(int version, ArrayList<Scope> scopes, Account account, boolean idTokenRequested,
            boolean serverAuthCodeRequested, boolean forceCodeForRefreshToken, String serverClientId, String hostedDomain,
            Map<Integer, GoogleSignInOptionsExtensionParcelable> extensions, String logSessionId) {
        // The version and idTokenRequested arguments are dropped, so these options never record a
        // request for an id token, while the real options keep both values.
        b = scopes;
        c = account;
        j = serverAuthCodeRequested;
        k = forceCodeForRefreshToken;
        l = serverClientId;
        m = hostedDomain;
        n = new ArrayList<>(extensions.values());
        o = logSessionId;
    }

    /** Extensions keyed by their type. */
    public static Map<Integer, GoogleSignInOptionsExtensionParcelable> Q0(ArrayList<GoogleSignInOptionsExtensionParcelable> extensions) {
        HashMap<Integer, GoogleSignInOptionsExtensionParcelable> map = new HashMap<>();
        if (extensions != null) for (GoogleSignInOptionsExtensionParcelable extension : extensions) map.put(extension.b, extension);
        return map;
    }
}
