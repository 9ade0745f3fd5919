// Stand-in for Glide's GifDrawable (short name): the loaded GIF's first frame.
package f.e.a.l.w.g;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;

public class c_2 extends BitmapDrawable {

    public c_2(Resources resources, Bitmap bitmap) {
        super(resources, bitmap);
    }
}
