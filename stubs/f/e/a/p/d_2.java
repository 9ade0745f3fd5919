// Stand-in for Glide's RequestListener (short name): a onLoadFailed, b onResourceReady; true means the listener handled it.
package f.e.a.p;

public interface d_2<R> {

    boolean a(f.e.a.l.u.r_2 e, Object model, f.e.a.p.i.i_2<R> target, boolean isFirstResource);

    boolean b(R resource, Object model, f.e.a.p.i.i_2<R> target, f.e.a.l.a dataSource, boolean isFirstResource);
}
