package id.karaoke.singing.utils;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.util.Size;
import android.view.View;

import com.fasterxml.jackson.core.type.TypeReference;

import d.l0.n_2;

import f.s.a.g_2;

import id.karaoke.singing.MainApplication;
import id.karaoke.singing.data.models.Advertisement;
import id.karaoke.singing.data.models.Clip;
import id.karaoke.singing.workers.DownloadWorker;
import id.karaoke.singing.workers.WatermarkWorker;

import org.mp4parser.muxer.TrackMetaData;
import org.mp4parser.muxer.container.mp4.MovieCreator;

import pub.devrel.easypermissions.AfterPermissionGranted;

import java.io.File;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * App helpers: advertisement lookup, the clip download and watermark work, list, file picker and
 * dp helpers.
 */
public class AppHelpers {

    /**
     * The advertisement configured for a location and type in the synced ads config, or null.
     */
    public static Advertisement findAdvertisement(String location, String type) {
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
    public static n_2 downloadWork(Clip clip, File file, boolean async) {
        Map<String, Object> input = new HashMap<>();
        input.put("url", clip.video);
        input.put("path", file.getAbsolutePath());
        return work(DownloadWorker.class, input);
    }

    /** Work that writes input with the app's watermark into output. */
    public static n_2 watermarkWork(Clip clip, File input, File output, boolean async) {
        Map<String, Object> paths = new HashMap<>();
        paths.put("input", input.getAbsolutePath());
        paths.put("output", output.getAbsolutePath());
        return work(WatermarkWorker.class, paths);
    }

    /** Work of the worker class with the input. */
    public static n_2 work(Class<? extends androidx.work.Worker> worker, Map<String, Object> input) {
        n_2.a builder = new n_2.a(worker);
        builder.b.e = new d.l0.e_2(input);
        return (n_2) builder.a();
    }

    /** Sets a list up for over-scrolling along orientation (0 vertical, 1 horizontal). */
    public static void setUpOverScroll(View list, int orientation) {
        list.setOverScrollMode(View.OVER_SCROLL_ALWAYS);
    }

    /** An intent that lets the user pick one openable file of the given MIME types. */
    public static Intent openDocumentIntent(Context context, String[] mimeTypes) {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        intent.setType(mimeTypes.length == 1 ? mimeTypes[0] : "*/*");
        intent.putExtra(Intent.EXTRA_MIME_TYPES, mimeTypes);
        return intent;
    }

    /** dp in pixels. */
    public static int dpToPx(Resources resources, int dp) {
        return Math.round(dp * resources.getDisplayMetrics().density);
    }

    /** Whether every one of the permissions is granted. */
    public static boolean hasPermissions(Context context, String[] perms) {
        for (String perm : perms) {
            if (context.checkSelfPermission(perm) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    /** Asks the user for the request's permissions. */
    public static void requestPermissions(t.a.a.d_2 request) {
        request.helper.activity.requestPermissions(request.perms, request.requestCode);
    }

    /** Once all are granted, runs the receivers' methods marked AfterPermissionGranted with the request code. */
    public static void onRequestPermissionsResult(int requestCode, String[] perms, int[] grantResults, Object... receivers) {
        for (int result : grantResults) {
            if (result != PackageManager.PERMISSION_GRANTED) {
                return;
            }
        }
        for (Object receiver : receivers) {
            for (Class<?> type = receiver.getClass(); type != null; type = type.getSuperclass()) {
                for (Method method : type.getDeclaredMethods()) {
                    AfterPermissionGranted after = method.getAnnotation(AfterPermissionGranted.class);
                    if (after != null && after.value() == requestCode) {
                        method.setAccessible(true);
                        try {
                            method.invoke(receiver);
                        } catch (ReflectiveOperationException e) {
                            throw new IllegalStateException(e);
                        }
                    }
                }
            }
        }
    }

    /** The video's frame at a time in microseconds (null when it has none there). */
    public static Bitmap frameAt(String path, long timeUs) {
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        retriever.setDataSource(path);
        Bitmap frame = retriever.getFrameAtTime(timeUs);
        try {
            retriever.release();
        } catch (IOException ignored) {
        }
        return frame;
    }

    /** The bitmap blurred over about radius pixels (scaled down, then back up smoothly). */
    public static Bitmap blur(Bitmap bitmap, int radius) {
        Bitmap small = Bitmap.createScaledBitmap(bitmap, Math.max(1, bitmap.getWidth() / radius), Math.max(1, bitmap.getHeight() / radius), true);
        return Bitmap.createScaledBitmap(small, bitmap.getWidth(), bitmap.getHeight(), true);
    }

    /** The picture size of the MP4 video at path. */
    public static Size videoSize(String path) {
        try {
            TrackMetaData video = MovieCreator.build(path).getTracks().stream()
                    .filter(t -> t.getHandler().equals("vide")).findFirst().get().getTrackMetaData();
            return new Size((int) video.getWidth(), (int) video.getHeight());
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    /** size scaled to fit in bounds, keeping its aspect ratio. */
    public static Size fitInside(Size size, Size bounds) {
        float scale = Math.min((float) bounds.getWidth() / size.getWidth(), (float) bounds.getHeight() / size.getHeight());
        return new Size(Math.round(size.getWidth() * scale), Math.round(size.getHeight() * scale));
    }
}
