// Stand-in for Play Core TaskExecutors: the main-thread executor (posts to the main Looper).
package f.n.b.g.a.i;

import android.os.Handler;
import android.os.Looper;
import java.util.concurrent.Executor;

public final class e_2 {
    public static final Executor a = runnable -> new Handler(Looper.getMainLooper()).post(runnable);
}
