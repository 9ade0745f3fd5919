// Stand-in for Play services Task: a finished task; its listeners are posted to the main Looper.
package f.n.b.e.m;

import android.app.Activity;

import androidx.arch.core.executor.ArchTaskExecutor;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.OnSuccessListener;

public class i_2<T> {
    private final T result;
    private final Exception exception;

    public i_2(T result, Exception exception) {
        this.result = result;
        this.exception = exception;
    }

    public boolean isSuccessful() {
        return exception == null;
    }

    public T getResult() {
        if (exception != null) throw new RuntimeException(exception);
        return result;
    }

    /** getResult(Class): throws the failure when it is an X. X is bounded by ApiException so that raw callers can catch it. */
    public <X extends f.n.b.e.e.k.b> T k(Class<X> type) throws X {
        if (type.isInstance(exception)) throw type.cast(exception);
        return getResult();
    }

    /** addOnSuccessListener */
    public i_2<T> c(OnSuccessListener<? super T> listener) {
        if (exception == null) ArchTaskExecutor.getMainThreadExecutor().execute(() -> listener.onSuccess(result));
        return this;
    }

    /** addOnCompleteListener */
    public i_2<T> b(Activity activity, OnCompleteListener<T> listener) {
        ArchTaskExecutor.getMainThreadExecutor().execute(() -> listener.onComplete(this));
        return this;
    }
}
