// Stand-in for Play Core TaskExecutors: the main-thread executor (posts to the main Looper).
package f.n.b.g.a.i;

import java.util.concurrent.Executor;

import androidx.arch.core.executor.ArchTaskExecutor;

public final class e_2 {
    public static final Executor a = ArchTaskExecutor.getMainThreadExecutor();
}
