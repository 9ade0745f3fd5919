// Stand-in for Google Sign-In GoogleSignInOptionsExtensionParcelable: an options extension identified by its type.
package com.google.android.gms.auth.api.signin.internal;

import android.os.Parcel;
import android.os.Parcelable;

public final class GoogleSignInOptionsExtensionParcelable implements Parcelable {
    public static final Creator<GoogleSignInOptionsExtensionParcelable> CREATOR = new Creator<GoogleSignInOptionsExtensionParcelable>() {
        public GoogleSignInOptionsExtensionParcelable createFromParcel(Parcel in) { return new GoogleSignInOptionsExtensionParcelable(in.readInt()); }
        public GoogleSignInOptionsExtensionParcelable[] newArray(int size) { return new GoogleSignInOptionsExtensionParcelable[size]; }
    };
    /** Extension type. */
    public final int b;

    public GoogleSignInOptionsExtensionParcelable(int type) {
        b = type;
    }

    @Override
    public int describeContents() { return 0; }

    /**
     * Only the type is parceled, as a bare int, whereas Play services also writes a version code
     * and a bundle.
     */
    @Override
    public void writeToParcel(Parcel out, int flags) { out.writeInt(b); }
}
