// Stand-in for MaterialAboutLibrary's MaterialAboutTitleItem: the app's name (b.a) beside its icon (b.b).
package f.g.a.e;

public class d_2 extends a {

    public d_2(b info, Object unused) {
        text = info.a;
        icon = info.b;
    }

    public static class b {
        public int a, b;
    }
}
