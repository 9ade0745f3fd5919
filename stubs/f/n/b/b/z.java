// Stand-in for ExoPlayer's DefaultRenderersFactory (no decoding here).
package f.n.b.b;

import android.content.Context;

public class z {
    public z(Context context) {
    }
}
