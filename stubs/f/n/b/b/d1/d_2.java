// Stand-in for ExoPlayer's DecoderCounters: in the player's callbacks.
package f.n.b.b.d1;

public class d_2 {
}
