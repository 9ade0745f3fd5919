// Stand-in for MaterialAboutLibrary's MaterialAboutCard: a title (a, 0 for none) and its rows (b); the builder b is the card itself.
package f.g.a.f;

import java.util.ArrayList;
import java.util.List;

public class a {

    public int a;
    public final List<f.g.a.e.a> b = new ArrayList<>();

    public static class b extends a {
        public a a() {
            return this;
        }
    }
}
