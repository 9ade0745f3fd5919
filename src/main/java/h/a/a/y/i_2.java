package h.a.a.y;

import android.content.Context;
import android.net.Uri;

import id.karaoke.singing.utils.TempUtil;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

/**
 * Temporary files for recordings.
 */
public class i_2 {

    /** A new empty file in the cache, with the given suffix. */
    public static File b(Context context, String suffix) {
        return TempUtil.createNewFile(context, suffix);
    }

    /** A new file in the cache holding the content at uri. */
    public static File a(Context context, Uri uri, String suffix) {
        File file = b(context, suffix);
        try (InputStream input = context.getContentResolver().openInputStream(uri)) {
            Files.copy(input, file.toPath(), StandardCopyOption.REPLACE_EXISTING);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        return file;
    }
}
