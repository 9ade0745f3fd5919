// Stand-in for ExoPlayer's AnalyticsCollector: a the listeners the player reports to.
package f.n.b.b.a1;

import f.n.b.b.n1.f_2;

import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;

public class a {
    public final Set<c_2> a = new CopyOnWriteArraySet<>();

    public a(f_2 clock) {
    }
}
