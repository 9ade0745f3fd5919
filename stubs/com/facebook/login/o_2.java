// Stand-in for Facebook SDK LoginResult: the access token of a successful login.
package com.facebook.login;

import com.facebook.AccessToken;

public class o_2 {
    public final AccessToken accessToken;

    public o_2(AccessToken accessToken) {
        this.accessToken = accessToken;
    }
}
