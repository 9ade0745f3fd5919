package f.z.b;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.view.View;

import com.fasterxml.jackson.core.type.TypeReference;

import d.l0.n_2;

import f.s.a.g_2;

import id.karaoke.singing.MainApplication;
import id.karaoke.singing.data.models.Advertisement;
import id.karaoke.singing.data.models.Clip;
import id.karaoke.singing.workers.DownloadWorker;
import id.karaoke.singing.workers.WatermarkWorker;

import java.io.File;
import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * App helpers: advertisement lookup, the clip download and watermark work, list, file picker and
 * dp helpers.
 */
public class e_2 {

    /**
     * The advertisement configured for a location and type in the synced ads config, or null.
     */
    public static Advertisement y(String location, String type) {
        String config = g_2.g("ads_config", null);
        if (config == null) {
            return null;
        }
        try {
            List<Advertisement> ads = MainApplication.container.mapper.readValue(config, new TypeReference<List<Advertisement>>() {});
            for (Advertisement ad : ads) {
                if (location.equals(ad.location) && type.equals(ad.type)) {
                    return ad;
                }
            }
        } catch (IOException ignored) {
        }
        return null;
    }

    /** Work that downloads the clip's video into file. */
    public static n_2 q(Clip clip, File file, boolean async) {
        Map<String, Object> input = new HashMap<>();
        input.put("url", clip.video);
        input.put("path", file.getAbsolutePath());
        return work(DownloadWorker.class, input);
    }

    /** Work that writes input with the app's watermark into output. */
    public static n_2 t(Clip clip, File input, File output, boolean async) {
        Map<String, Object> paths = new HashMap<>();
        paths.put("input", input.getAbsolutePath());
        paths.put("output", output.getAbsolutePath());
        return work(WatermarkWorker.class, paths);
    }

    private static n_2 work(Class<? extends androidx.work.Worker> worker, Map<String, Object> input) {
        n_2.a builder = new n_2.a(worker);
        builder.b.e = new d.l0.e_2(input);
        return (n_2) builder.a();
    }

    /** Sets a list up for over-scrolling along orientation (0 vertical, 1 horizontal). */
    public static void Y(View list, int orientation) {
        list.setOverScrollMode(View.OVER_SCROLL_ALWAYS);
    }

    /** An intent that lets the user pick one openable file of the given MIME types. */
    public static Intent s(Context context, String[] mimeTypes) {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        intent.setType(mimeTypes.length == 1 ? mimeTypes[0] : "*/*");
        intent.putExtra(Intent.EXTRA_MIME_TYPES, mimeTypes);
        return intent;
    }

    /** dp in pixels. */
    public static int h0(Resources resources, int dp) {
        return Math.round(dp * resources.getDisplayMetrics().density);
    }
}
