// Stand-in for AndroidX FileProvider: the declared provider's paths resource maps files to content URIs (a(context, authority).b(file)), and the provider opens those URIs to the files and types them by extension.
package androidx.core.content;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.content.res.XmlResourceParser;
import android.database.Cursor;
import android.net.Uri;
import android.os.ParcelFileDescriptor;
import android.webkit.MimeTypeMap;

import java.io.File;
import java.io.FileNotFoundException;
import java.util.LinkedHashMap;
import java.util.Map;

public class FileProvider extends ContentProvider {

    public static class PathStrategy {
        private final String authority;
        private final Map<String, File> roots = new LinkedHashMap<>();

        PathStrategy(String authority) {
            this.authority = authority;
        }

        /** getUriForFile */
        public Uri b(File file) {
            // Takes the first declared root that contains the file, by absolute path, whereas
            // AndroidX uses canonical paths and the longest matching root.
            for (Map.Entry<String, File> root : roots.entrySet()) {
                String path = root.getValue().toURI().relativize(file.getAbsoluteFile().toURI()).getPath();
                if (!path.startsWith("/")) {
                    return new Uri.Builder().scheme("content").authority(authority).appendPath(root.getKey()).appendEncodedPath(path).build();
                }
            }
            throw new IllegalArgumentException("Failed to find configured root that contains " + file);
        }

        File fileFor(Uri uri) throws FileNotFoundException {
            File root = roots.get(uri.getPathSegments().get(0));
            if (root == null) {
                throw new FileNotFoundException("No root for " + uri);
            }
            return new File(root, uri.getEncodedPath().substring(uri.getPathSegments().get(0).length() + 2));
        }
    }

    /** The path strategy of the provider declared for authority, from its FILE_PROVIDER_PATHS resource. */
    public static PathStrategy a(Context context, String authority) {
        PackageManager pm = context.getPackageManager();
        ProviderInfo info = pm.resolveContentProvider(authority, PackageManager.GET_META_DATA);
        if (info == null) {
            throw new IllegalArgumentException("Couldn't find meta-data for provider with authority " + authority);
        }
        PathStrategy strategy = new PathStrategy(authority);
        try (XmlResourceParser paths = info.loadXmlMetaData(pm, "android.support.FILE_PROVIDER_PATHS")) {
            while (paths.next() != XmlResourceParser.END_DOCUMENT) {
                // Only files-path tags become roots here, whereas AndroidX also reads cache-path,
                // external-path and similar tags.
                if (paths.getEventType() == XmlResourceParser.START_TAG && paths.getName().equals("files-path")) {
                    strategy.roots.put(paths.getAttributeValue(null, "name"),
                            new File(context.getFilesDir(), paths.getAttributeValue(null, "path")));
                }
            }
        } catch (Exception e) {
            throw new IllegalArgumentException("Failed to parse android.support.FILE_PROVIDER_PATHS meta-data", e);
        }
        return strategy;
    }

    @Override
    public boolean onCreate() {
        return true;
    }

    @Override
    public ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
        // Opens read-only whatever the mode, whereas AndroidX honours the requested mode.
        return ParcelFileDescriptor.open(a(getContext(), uri.getAuthority()).fileFor(uri), ParcelFileDescriptor.MODE_READ_ONLY);
    }

    @Override
    public String getType(Uri uri) {
        String name = uri.getLastPathSegment();
        String type = MimeTypeMap.getSingleton().getMimeTypeFromExtension(name.substring(name.lastIndexOf('.') + 1));
        return type != null ? type : "application/octet-stream";
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        // No cursor here, whereas AndroidX answers with the file's display name and size.
        return null;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        throw new UnsupportedOperationException("No external inserts");
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        // Throws here, whereas AndroidX deletes the file and returns 1 or 0.
        throw new UnsupportedOperationException("No external deletes");
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        throw new UnsupportedOperationException("No external updates");
    }
}
