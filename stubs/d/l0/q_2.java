// Stand-in for WorkManager WorkContinuation: b(request) adds a step after the others, a() enqueues the chain.
package d.l0;

import java.util.ArrayList;
import java.util.List;

public class q_2 {
    private final d.l0.w.l_2 manager;
    private final List<t_2> steps = new ArrayList<>();

    public q_2(d.l0.w.l_2 manager, t_2 first) {
        this.manager = manager;
        steps.add(first);
    }

    public q_2 b(t_2 next) {
        steps.add(next);
        return this;
    }

    public void a() {
        manager.run(steps);
    }
}
