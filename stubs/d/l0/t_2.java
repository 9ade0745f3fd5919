// Stand-in for WorkManager WorkRequest: a an id, b the work spec (worker class and input data e).
package d.l0;

import androidx.work.Worker;

import java.util.UUID;

public abstract class t_2 {

    /** WorkSpec */
    public static class Spec {
        public final Class<? extends Worker> worker;
        public e_2 e = e_2.EMPTY;

        Spec(Class<? extends Worker> worker) {
            this.worker = worker;
        }
    }

    /** Builder: a() builds */
    public abstract static class a {
        public final Spec b;

        public a(Class<? extends Worker> worker) {
            b = new Spec(worker);
        }

        public abstract t_2 a();
    }

    public final UUID a = UUID.randomUUID();
    public final Spec b;

    protected t_2(Spec spec) {
        this.b = spec;
    }
}
