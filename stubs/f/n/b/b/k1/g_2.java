// Stand-in for ExoPlayer's TrackSelectionArray: in the player's callbacks.
package f.n.b.b.k1;

public class g_2 {
}
