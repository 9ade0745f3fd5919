// Stand-in for ExoPlayer's DefaultBandwidthMeter: i(context) the one instance.
package f.n.b.b.m1;

import android.content.Context;

public class q_2 {
    private static q_2 instance;

    public static synchronized q_2 i(Context context) {
        if (instance == null) {
            instance = new q_2();
        }
        return instance;
    }
}
