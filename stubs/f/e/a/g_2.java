// Stand-in for Glide's RequestBuilder (short name): loads its URL off the main thread into an ImageView and tells the listeners; a failed load falls back to the thumbnail request M.
package f.e.a;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.os.Handler;
import android.os.Looper;
import android.widget.ImageView;

import androidx.arch.core.executor.ArchTaskExecutor;

import f.e.a.p.d_2;

import java.io.InputStream;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

public class g_2 extends f.e.a.p.e_2 {

    /** model, isModelSet, requestListeners, thumbnailBuilder */
    public Object K;
    public boolean O;
    public List<d_2> L;
    public g_2 M;
    private final boolean gif;

    g_2(boolean gif) {
        this.gif = gif;
    }

    /** load */
    public g_2 D(Object model) {
        K = model;
        O = true;
        return this;
    }

    /** addListener */
    public g_2 v(d_2 listener) {
        if (L == null) {
            L = new ArrayList<>();
        }
        L.add(listener);
        return this;
    }

    /** apply */
    public g_2 b(f.e.a.p.e_2 options) {
        placeholder = options.placeholder;
        centerCrop = options.centerCrop;
        return this;
    }

    /** into */
    @SuppressWarnings("unchecked")
    public void C(ImageView view) {
        if (placeholder != 0) {
            view.setImageResource(placeholder);
        }
        if (centerCrop) {
            // Only the ImageView's scale type is set, whereas Glide crops the bitmap itself.
            view.setScaleType(ImageView.ScaleType.CENTER_CROP);
        }
        Handler main = new Handler(Looper.getMainLooper());
        ArchTaskExecutor.getIOThreadExecutor().execute(() -> {
            Bitmap bitmap = null;
            try (InputStream in = new URL(String.valueOf(K)).openStream()) {
                bitmap = BitmapFactory.decodeStream(in);
            } catch (Exception ignored) {
            }
            BitmapDrawable image = bitmap == null ? null
                    : gif ? new f.e.a.l.w.g.c_2(view.getResources(), bitmap) : new BitmapDrawable(view.getResources(), bitmap);
            main.post(() -> {
                // Stops at the first listener that returns true, whereas Glide calls every
                // listener and only skips setting the target.
                for (d_2 listener : L == null ? new ArrayList<d_2>() : L) {
                    if (image == null ? listener.a(new f.e.a.l.u.r_2(), K, null, true) : listener.b(image, K, null, f.e.a.l.a.REMOTE, true)) {
                        return;
                    }
                }
                if (image != null) {
                    view.setImageDrawable(image);
                } else if (M != null) {
                    M.C(view);
                }
            });
        });
    }
}
