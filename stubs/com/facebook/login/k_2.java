// Stand-in for Facebook SDK LoginManager's result callback: turns the login screen's result into FacebookCallback calls.
package com.facebook.login;

import android.app.Activity;
import android.content.Intent;
import com.facebook.AccessToken;
import com.facebook.internal.d_2;
import f.j.g_2;
import f.j.i_2;

public class k_2 implements d_2.a {
    public final g_2<o_2> b;

    public k_2(n_2 loginManager, g_2<o_2> callback) {
        b = callback;
    }

    @Override
    public boolean a(int resultCode, Intent data) {
        // Reads the token from a plain access_token extra, whereas the Facebook SDK parses a
        // LoginClient.Result parcelable from the intent.
        String token = data == null ? null : data.getStringExtra("access_token");
        if (resultCode == Activity.RESULT_CANCELED) b.onCancel();
        else if (resultCode == Activity.RESULT_OK && token != null) b.onSuccess(new o_2(new AccessToken(token)));
        else b.onError(new i_2("Login failed: no access token returned"));
        return true;
    }
}
