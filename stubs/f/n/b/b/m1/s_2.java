// Stand-in for ExoPlayer's DefaultDataSourceFactory.
package f.n.b.b.m1;

import android.content.Context;

public class s_2 {
    public s_2(Context context, String userAgent) {
    }
}
