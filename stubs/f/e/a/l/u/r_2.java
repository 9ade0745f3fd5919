// Stand-in for Glide's GlideException (short name): why a load failed.
package f.e.a.l.u;

public class r_2 extends Exception {
}
