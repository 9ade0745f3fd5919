package id.karaoke.singing.utils;

import android.content.Context;
import android.net.Uri;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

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
        try (InputStream in = context.getContentResolver().openInputStream(uri)) {
            File file = File.createTempFile("file", "." + extension, context.getCacheDir());
            Files.copy(in, file.toPath(), StandardCopyOption.REPLACE_EXISTING);
            return file;
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }
}
