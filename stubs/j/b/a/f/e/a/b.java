// Stand-in for RxJava's debounce (ObservableDebounceTimed, short name): hands on a value once no newer one came for the time, on the scheduler.
package j.b.a.f.e.a;

import j.b.a.b.c_2;
import j.b.a.b.d_2;

import java.util.concurrent.TimeUnit;

public class b<T> extends c_2<T> {

    private final c_2<T> source;
    private final long time;
    private final TimeUnit unit;
    private final d_2 scheduler;

    public b(c_2<T> source, long time, TimeUnit unit, d_2 scheduler) {
        this.source = source;
        this.time = time;
        this.unit = unit;
        this.scheduler = scheduler;
    }

    @Override
    public j.b.a.c.b a(j.b.a.e.b<? super T> consumer) {
        j.b.a.c.b[] pending = new j.b.a.c.b[1];
        j.b.a.c.b upstream = source.a(value -> {
            if (pending[0] != null) {
                pending[0].f();
            }
            pending[0] = scheduler.scheduleDirect(() -> consumer.a(value), time, unit);
        });
        return () -> {
            upstream.f();
            if (pending[0] != null) {
                pending[0].f();
            }
        };
    }
}
