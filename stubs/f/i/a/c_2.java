// Stand-in for SegmentedProgressBar's timer: each tick moves the bar g.
package f.i.a;

import com.example.segmentedprogressbar.SegmentedProgressBar;

public class c_2 extends a {
    public final SegmentedProgressBar g;

    public c_2(SegmentedProgressBar bar, long total, long interval, boolean runAtStart) {
        super(total, interval, runAtStart);
        g = bar;
    }

    @Override
    public void onTick(long left) {
        SegmentedProgressBar.a(g, g.l - left);
    }

    @Override
    public void onFinish() {
        SegmentedProgressBar.a(g, g.l);
    }
}
