// Stand-in for Play Core TaskExecutors: the main-thread executor (posts to the main Looper).
package f.n.b.g.a.i;

import java.util.concurrent.Executor;

public final class e_2 {
    public static final Executor a = d.c.a.a.a.d_4;
}
