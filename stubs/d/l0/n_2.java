// Stand-in for WorkManager OneTimeWorkRequest (b(Class) from a worker class, n_2.a its builder).
package d.l0;

import androidx.work.Worker;

public class n_2 extends t_2 {

    public static class a extends t_2.a {
        public a(Class<? extends Worker> worker) {
            super(worker);
        }

        @Override
        public t_2 a() {
            return new n_2(b);
        }
    }

    n_2(Spec spec) {
        super(spec);
    }

    public static n_2 b(Class<? extends Worker> worker) {
        return (n_2) new a(worker).a();
    }
}
