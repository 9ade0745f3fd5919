// Stand-in for Facebook SDK LoginManager: starts the stand-in Facebook login screen for a result.
package com.facebook.login;

import android.app.Activity;
import android.content.Intent;
import com.facebook.FacebookActivity;
import com.facebook.internal.d_2.b;
import java.util.Collection;

public class n_2 {
    private static final n_2 INSTANCE = new n_2();

    public static n_2 a() {
        return INSTANCE;
    }

    public void logInWithReadPermissions(Activity activity, Collection<String> permissions) {
        activity.startActivityForResult(new Intent(activity, FacebookActivity.class), b.Login.f());
    }
}
