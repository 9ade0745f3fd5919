// Stand-in for Play services Status: a status code (0 success) and message.
package com.google.android.gms.common.api;

import android.os.Parcel;
import android.os.Parcelable;

public final class Status implements Parcelable {
    public static final Creator<Status> CREATOR = new Creator<Status>() {
        public Status createFromParcel(Parcel in) { return new Status(in.readInt(), in.readString()); }
        public Status[] newArray(int size) { return new Status[size]; }
    };
    /** Success. */
    public static final Status k = new Status(0, null);
    /** Internal error. */
    public static final Status m = new Status(8, null);
    public final int b;
    public final String c;

    public Status(int statusCode, String statusMessage) {
        b = statusCode;
        c = statusMessage;
    }

    /** isSuccess */
    public boolean P0() {
        return b <= 0;
    }

    @Override
    public int describeContents() { return 0; }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        // Only the code and message are parcelled, while the real Status also carries a resolution
        // PendingIntent.
        out.writeInt(b);
        out.writeString(c);
    }
}
