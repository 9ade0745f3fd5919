// Stand-in for ExoPlayer's DefaultAllocator.
package f.n.b.b.m1;

public class p_2 {
    public p_2(boolean trimOnReset, int individualAllocationSize, int initialAllocationCount) {
    }
}
