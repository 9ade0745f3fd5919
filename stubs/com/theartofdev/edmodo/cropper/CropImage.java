// Stand-in for Android Image Cropper: activity().start(context, fragment) opens the cropper for request code 203; its ActivityResult carries the image's uri (b).
package com.theartofdev.edmodo.cropper;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

import androidx.fragment.app.Fragment;

public final class CropImage {

    public static ActivityBuilder activity() {
        return new ActivityBuilder();
    }

    public static final class ActivityBuilder {
        public void start(Context context, Fragment fragment) {
            // Sends no source image or crop options in the intent, unlike the library's builder.
            fragment.startActivityForResult(new Intent(context, CropImageActivity.class), 203);
        }
    }

    public static final class ActivityResult implements Parcelable {
        public final Uri b;

        public ActivityResult(Uri uri) {
            b = uri;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeParcelable(b, flags);
        }
    }
}
