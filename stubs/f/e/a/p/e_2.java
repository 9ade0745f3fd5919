// Stand-in for Glide's RequestOptions (short name): a load's placeholder and centre crop.
package f.e.a.p;

public class e_2 {

    public int placeholder;
    public boolean centerCrop;

    /** placeholder */
    public e_2 i(int resId) {
        placeholder = resId;
        return this;
    }

    /** transform(downsample strategy, transformation): centre crop */
    public e_2 s(f.e.a.l.w.c.m_2 strategy, f.e.a.l.w.c.i_2 transformation) {
        centerCrop = true;
        return this;
    }
}
