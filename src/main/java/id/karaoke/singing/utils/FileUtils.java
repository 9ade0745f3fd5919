package id.karaoke.singing.utils;

import android.content.Context;
import android.net.Uri;

import java.io.File;

/**
 * Files the app writes.
 */
public class FileUtils {

    /** A new empty file in the cache, with the given suffix. */
    public static File createFile(Context context, String suffix) {
        return TempUtil.createNewFile(context, suffix);
    }

    /** Copies the content at uri into a new cache file with that extension. */
    public static File copyToCache(Context context, Uri uri, String extension) {
        return h.a.a.y.i_2.a(context, uri, "." + extension);
    }
}
