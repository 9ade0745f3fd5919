// Stand-in for Glide's DownsampleStrategy (short name): c is CENTER_OUTSIDE.
package f.e.a.l.w.c;

public class m_2 {

    public static final m_2 c = new m_2();
}
