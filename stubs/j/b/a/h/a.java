// Stand-in for RxJava's Schedulers (short name): a_4 is the computation scheduler, on a daemon thread.
package j.b.a.h;

import java.util.concurrent.Executors;

public class a {

    public static final j.b.a.b.d_2 a_4 = new j.b.a.b.d_2(Executors.newSingleThreadScheduledExecutor(run -> {
        Thread thread = new Thread(run, "computation");
        thread.setDaemon(true);
        return thread;
    }));
}
