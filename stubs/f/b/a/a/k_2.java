// Stand-in for Play Billing's product details request: offers each asked product, answered on the main thread.
package f.b.a.a;

import java.util.List;
import java.util.concurrent.Callable;

import androidx.arch.core.executor.ArchTaskExecutor;

public class k_2 implements Callable<Void> {
    private final List<s_2> products;
    private final t_2 listener;

    public k_2(b client, String type, List<s_2> products, Object unused, t_2 listener) {
        this.products = products;
        this.listener = listener;
    }

    @Override
    public Void call() {
        ArchTaskExecutor.getMainThreadExecutor().execute(() -> listener.a(q_2.j, products));
        return null;
    }
}
