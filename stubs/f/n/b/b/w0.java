// Stand-in for ExoPlayer's SimpleExoPlayer: keeps the media, play/pause and repeat state; nothing is decoded.
package f.n.b.b;

import android.content.Context;
import android.os.Looper;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class w0 {

    public f.n.b.b.i1.z mediaSource;
    public boolean playWhenReady;
    public int repeatMode;
    public boolean released;
    /** Video listeners. */
    public final List<Object> f_4 = new CopyOnWriteArrayList<>();

    public w0(Context context) {
    }

    public w0(Context context, z renderersFactory, com.google.android.exoplayer2.trackselection.DefaultTrackSelector trackSelector,
              x loadControl, f.n.b.b.m1.q_2 bandwidthMeter, f.n.b.b.a1.a analyticsCollector, f.n.b.b.n1.f_2 clock, Looper looper) {
    }

    /** stop */
    public void j0(boolean reset) {
        playWhenReady = false;
    }

    /** prepare */
    public void o(f.n.b.b.i1.z source, boolean resetPosition, boolean resetState) {
        mediaSource = source;
    }

    /** setPlayWhenReady */
    public void p0(boolean play) {
        playWhenReady = play;
    }

    /** setRepeatMode */
    public void t0(int mode) {
        repeatMode = mode;
    }

    /** release */
    public void a() {
        released = true;
        playWhenReady = false;
    }
}
