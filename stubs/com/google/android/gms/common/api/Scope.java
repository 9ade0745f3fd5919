// Stand-in for Play services Scope: an OAuth scope string, compared by value.
package com.google.android.gms.common.api;

import android.os.Parcel;
import android.os.Parcelable;

public final class Scope implements Parcelable {
    public static final Creator<Scope> CREATOR = new Creator<Scope>() {
        public Scope createFromParcel(Parcel in) { return new Scope(in.readString()); }
        public Scope[] newArray(int size) { return new Scope[size]; }
    };
    public final String b;

    /**
     * Accepts a null or empty string, whereas Play services throws IllegalArgumentException for
     * either.
     */
    public Scope(String scopeUri) {
        b = scopeUri;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof Scope && b.equals(((Scope) o).b);
    }

    @Override
    public int hashCode() {
        return b.hashCode();
    }

    @Override
    public String toString() {
        return b;
    }

    @Override
    public int describeContents() { return 0; }

    @Override
    public void writeToParcel(Parcel out, int flags) { out.writeString(b); }
}
