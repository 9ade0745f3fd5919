// Stand-in for AndroidX ArchTaskExecutor: the main-thread executor d_4 and the background executor e.
package d.c.a.a;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

public class a {

    public static final Executor d_4 = runnable -> new Handler(Looper.getMainLooper()).post(runnable);

    public static final Executor e = Executors.newFixedThreadPool(4, runnable -> {
        Thread thread = new Thread(runnable, "arch_disk_io");
        thread.setDaemon(true);
        return thread;
    });
}
