// Stand-in for SegmentedProgressBar's pausable count-down timer.
package f.i.a;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

public abstract class a {
    /** c time left while paused (0 while running), d run at start, e the tick handler, f the whole time */
    public long c;
    public final boolean d;
    public final Handler e = new Handler(Looper.getMainLooper(), message -> {
        tick();
        return true;
    });
    public final long f;
    private final long interval;
    private long stopAt;

    public a(long total, long interval, boolean runAtStart) {
        f = total;
        this.interval = interval;
        d = runAtStart;
    }

    public abstract void onTick(long left);

    public abstract void onFinish();

    /** isPaused */
    public boolean a() {
        return c > 0;
    }

    /** resume */
    public void b() {
        if (a()) {
            stopAt = SystemClock.elapsedRealtime() + c;
            c = 0;
            e.sendEmptyMessage(1);
        }
    }

    /** timeLeft */
    public long c() {
        return a() ? c : Math.max(0, stopAt - SystemClock.elapsedRealtime());
    }

    private void tick() {
        long left = c();
        if (left <= 0) {
            onFinish();
        } else {
            onTick(left);
            e.sendEmptyMessageDelayed(1, Math.min(left, interval));
        }
    }
}
