// Stand-in for ExoPlayer's PlaybackParameters: in the player's callbacks.
package f.n.b.b;

public class a0 {
}
