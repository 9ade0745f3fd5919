// Stand-in for ExoPlayer's SimpleExoPlayer: keeps the media, play/pause and repeat state; nothing is decoded.
package f.n.b.b;

import android.content.Context;

public class w0 {

    public f.n.b.b.i1.z mediaSource;
    public boolean playWhenReady;
    public int repeatMode;
    public boolean released;

    public w0(Context context) {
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
