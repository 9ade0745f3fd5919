// Stand-in for ExoPlayer's MediaSourceEventListener: b LoadEventInfo and c_2 MediaLoadData in the player's callbacks.
package f.n.b.b.i1;

public interface x {
    class b {
    }

    class c_2 {
    }
}
