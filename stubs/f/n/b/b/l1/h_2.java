// Stand-in for ExoPlayer's Assertions: h is checkState.
package f.n.b.b.l1;

public class h_2 {
    public static void h(boolean expression) {
        if (!expression) {
            throw new IllegalStateException();
        }
    }
}
