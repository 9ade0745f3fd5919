// Stand-in for ExoPlayer's ExoPlaybackException: a playback error in the player's callbacks.
package f.n.b.b;

public class n0 extends Exception {
    public n0(Throwable cause) {
        super(cause);
    }
}
