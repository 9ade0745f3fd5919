// Stand-in for Play Core's app update component: provides its one AppUpdateManager.
package f.n.b.g.a.a;

public class w {
    public final a<b> f_4;

    public interface a<T> {
        T a();
    }

    public w(h_2 module) {
        b manager = new b();
        f_4 = () -> manager;
    }
}
