// Stand-in for MaterialAboutLibrary's MaterialAboutList: the cards (a) its builder b_2 collected.
package f.g.a.f;

import java.util.ArrayList;
import java.util.List;

public class b {

    public final List<a> a;

    public b(b_2 builder, Object unused) {
        a = builder.a;
    }

    public static class b_2 {
        public final List<a> a = new ArrayList<>();
    }
}
