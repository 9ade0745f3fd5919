package id.karaoke.singing.utils;

import android.content.Context;

import java.io.File;
import java.io.IOException;

public class TempUtil {

    /** A new empty file in the cache directory, with the given suffix. */
    public static File createNewFile(Context context, String suffix) {
        try {
            return File.createTempFile("temp", suffix, context.getCacheDir());
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }
}
