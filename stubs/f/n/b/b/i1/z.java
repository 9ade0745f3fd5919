// Stand-in for ExoPlayer's ProgressiveMediaSource: the address of the media to play.
package f.n.b.b.i1;

import android.net.Uri;

public class z {
    public final Uri uri;

    public z(Uri uri) {
        this.uri = uri;
    }
}
