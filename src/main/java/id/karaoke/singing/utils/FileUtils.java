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
        return copyToFile(context, uri, "." + extension);
    }

    /** A new file in the cache, with the given suffix, holding the content at uri. */
    public static File copyToFile(Context context, Uri uri, String suffix) {
        File file = createFile(context, suffix);
        try (InputStream input = context.getContentResolver().openInputStream(uri)) {
            Files.copy(input, file.toPath(), StandardCopyOption.REPLACE_EXISTING);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        return file;
    }
}
