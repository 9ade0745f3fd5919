// Stand-in for ExoPlayer's ProgressiveMediaSource: the address of the media to play.
package f.n.b.b.i1;

import android.net.Uri;

public class z {
    public final Uri uri;

    public z(Uri uri) {
        this.uri = uri;
    }

    public z(Uri uri, f.n.b.b.m1.s_2 dataSourceFactory, f.n.b.b.f1.f_2 extractorsFactory, f.n.b.b.e1.e_2 drmSessionManager,
             f.n.b.b.m1.v loadErrorHandlingPolicy, String customCacheKey, int continueLoadingCheckIntervalBytes, Object tag) {
        this(uri);
    }
}
