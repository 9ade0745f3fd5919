// Stand-in for Play Core Task: holds a result and runs success listeners on their executor once it is set.
package f.n.b.g.a.i;

import com.google.android.play.core.tasks.OnSuccessListener;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;

public class r_2<T> {
    private boolean complete;
    private T result;
    private final List<Runnable> pending = new ArrayList<>();

    /** addOnSuccessListener */
    public r_2<T> b(Executor executor, OnSuccessListener<? super T> listener) {
        Runnable call = () -> executor.execute(() -> listener.onSuccess(result));
        if (complete) call.run();
        else pending.add(call);
        return this;
    }

    void complete(T value) {
        result = value;
        complete = true;
        for (Runnable call : pending) call.run();
        pending.clear();
    }
}
