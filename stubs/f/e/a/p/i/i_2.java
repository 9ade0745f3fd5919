// Stand-in for Glide's Target (short name): what a load goes into.
package f.e.a.p.i;

public interface i_2<R> {
}
