// Stand-in for ExoPlayer's SimpleExoPlayer: keeps the play/pause state; nothing is decoded. With analytics listeners (m) it times the video's MP4 length and reports ready (3) and ended (4).
package f.n.b.b;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import org.mp4parser.muxer.Track;
import org.mp4parser.muxer.container.mp4.MovieCreator;

import java.io.IOException;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class w0 {

    public boolean playWhenReady;
    /** Video listeners. */
    public final List<Object> f_4 = new CopyOnWriteArrayList<>();
    /** Analytics collector; its listeners a hear the states. */
    public f.n.b.b.a1.a m;
    private Handler handler;
    private long duration, position, startedAt;
    private final Runnable end = () -> {
        position = duration;
        report(4);
    };

    public w0(Context context) {
    }

    public w0(Context context, z renderersFactory, com.google.android.exoplayer2.trackselection.DefaultTrackSelector trackSelector,
              x loadControl, f.n.b.b.m1.q_2 bandwidthMeter, f.n.b.b.a1.a analyticsCollector, f.n.b.b.n1.f_2 clock, Looper looper) {
        m = analyticsCollector;
        handler = new Handler(looper);
    }

    /** verifyApplicationThread */
    public void w() {
    }

    private void report(int state) {
        for (f.n.b.b.a1.c_2 listener : m.a) listener.B(new f.n.b.b.a1.c_2.a(), playWhenReady, state);
    }

    /** stop */
    public void j0(boolean reset) {
        // Only clears playWhenReady, whereas ExoPlayer's stop moves the player to the idle state.
        // Here the pending end callback still runs.
        playWhenReady = false;
    }

    /** prepare */
    public void o(f.n.b.b.i1.z source, boolean resetPosition, boolean resetState) {
        if (m == null) return;
        try {
            // Only the MP4 video track's length is read, and nothing is decoded or rendered,
            // whereas ExoPlayer renders the media to its surface.
            for (Track track : MovieCreator.build(source.uri.getPath()).getTracks()) {
                if (track.getHandler().equals("vide")) duration = track.getDuration() * 1000 / track.getTrackMetaData().getTimescale();
            }
            report(3);
        } catch (IOException e) {
            for (f.n.b.b.a1.c_2 listener : m.a) listener.s(new f.n.b.b.a1.c_2.a(), new n0(e));
        }
    }

    /** setPlayWhenReady */
    public void p0(boolean play) {
        if (m != null && play != playWhenReady && position < duration) {
            long now = SystemClock.uptimeMillis();
            handler.removeCallbacks(end);
            if (play) handler.postDelayed(end, duration - position);
            else position += now - startedAt;
            startedAt = now;
            playWhenReady = play;
            report(3);
        }
        playWhenReady = play;
    }

    /** setRepeatMode */
    public void t0(int mode) {
    }

    /** release */
    public void a() {
        playWhenReady = false;
    }
}
