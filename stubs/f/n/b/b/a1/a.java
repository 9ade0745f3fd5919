// Stand-in for ExoPlayer's AnalyticsCollector.
package f.n.b.b.a1;

import f.n.b.b.n1.f_2;

public class a {
    public a(f_2 clock) {
    }
}
