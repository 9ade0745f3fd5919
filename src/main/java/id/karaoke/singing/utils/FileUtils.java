package id.karaoke.singing.utils;

import android.content.Context;

import java.io.File;

/**
 * Files the app writes.
 */
public class FileUtils {

    /** A new empty file in the cache, with the given suffix. */
    public static File createFile(Context context, String suffix) {
        return TempUtil.createNewFile(context, suffix);
    }
}
