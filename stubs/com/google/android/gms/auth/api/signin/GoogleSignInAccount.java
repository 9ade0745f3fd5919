// Stand-in for Google Sign-In GoogleSignInAccount: the signed-in email and its id token.
package com.google.android.gms.auth.api.signin;

import android.os.Parcel;
import android.os.Parcelable;

public final class GoogleSignInAccount implements Parcelable {
    public static final Creator<GoogleSignInAccount> CREATOR = new Creator<GoogleSignInAccount>() {
        public GoogleSignInAccount createFromParcel(Parcel in) { return new GoogleSignInAccount(in.readString(), in.readString()); }
        public GoogleSignInAccount[] newArray(int size) { return new GoogleSignInAccount[size]; }
    };
    /** Id token. */
    public final String c;
    /** Email. */
    public final String d;

    public GoogleSignInAccount(String idToken, String email) {
        c = idToken;
        d = email;
    }

    @Override
    public int describeContents() { return 0; }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        // Only these two strings are parcelled, while the real account also carries an id, a
        // display name, a photo and its granted scopes.
        out.writeString(c);
        out.writeString(d);
    }
}
