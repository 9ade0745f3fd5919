// Stand-in for RxJava's Scheduler (short name): runs work after a delay on its executor.
package j.b.a.b;

import java.util.concurrent.Future;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

public class d_2 {

    private final ScheduledExecutorService executor;

    public d_2(ScheduledExecutorService executor) {
        this.executor = executor;
    }

    public j.b.a.c.b scheduleDirect(Runnable run, long delay, TimeUnit unit) {
        Future<?> future = executor.schedule(run, delay, unit);
        return () -> future.cancel(false);
    }
}
