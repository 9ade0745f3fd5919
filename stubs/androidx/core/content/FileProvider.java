// Stand-in for AndroidX FileProvider: a(context, authority) gives the path strategy whose b(file) is the content URI of a file under the app's storage.
package androidx.core.content;

import android.content.Context;
import android.net.Uri;

import java.io.File;

public class FileProvider {

    public static class PathStrategy {
        private final String authority;
        private final File root;

        PathStrategy(String authority, File root) {
            this.authority = authority;
            this.root = root;
        }

        /** getUriForFile */
        public Uri b(File file) {
            String path = root.toURI().relativize(file.getAbsoluteFile().toURI()).getPath();
            if (path.startsWith("/")) {
                throw new IllegalArgumentException("Failed to find configured root that contains " + file);
            }
            return new Uri.Builder().scheme("content").authority(authority).appendPath("root").appendEncodedPath(path).build();
        }
    }

    public static PathStrategy a(Context context, String authority) {
        return new PathStrategy(authority, context.getDataDir().getAbsoluteFile());
    }
}
