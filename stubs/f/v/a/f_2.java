// Stand-in for CameraView's CameraUtils: a decodes a picture.
package f.v.a;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

public class f_2 {

    public interface BitmapCallback {
        void a(Bitmap bitmap);
    }

    public static void a(byte[] data, int maxWidth, int maxHeight, BitmapFactory.Options options, int rotation, BitmapCallback callback) {
        // The size limits and rotation are ignored here, while CameraView applies both.
        callback.a(BitmapFactory.decodeByteArray(data, 0, data.length, options));
    }
}
