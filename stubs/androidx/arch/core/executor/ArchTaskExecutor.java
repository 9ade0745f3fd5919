// Stand-in for AndroidX ArchTaskExecutor: the main-thread executor and the background (disk IO) executor.
package androidx.arch.core.executor;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

public class ArchTaskExecutor {

    private static final Executor MAIN = runnable -> new Handler(Looper.getMainLooper()).post(runnable);

    private static final Executor IO = Executors.newFixedThreadPool(4, runnable -> {
        Thread thread = new Thread(runnable, "arch_disk_io");
        // Daemon threads here; AndroidX's disk-IO pool leaves the daemon flag unset.
        thread.setDaemon(true);
        return thread;
    });

    public static Executor getMainThreadExecutor() {
        return MAIN;
    }

    public static Executor getIOThreadExecutor() {
        return IO;
    }
}
