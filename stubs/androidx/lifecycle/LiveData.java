// Stand-in for AndroidX LiveData: holds a value and hands each new one to observers whose owner is started.
package androidx.lifecycle;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

import androidx.arch.core.executor.ArchTaskExecutor;

public class LiveData<T> {
    private static final Object NOT_SET = new Object();

    private Object value = NOT_SET;
    private int version;
    private final Map<Observer<? super T>, Binding> bindings = new LinkedHashMap<>();

    public LiveData() {
    }

    public LiveData(T initial) {
        value = initial;
        version = 1;
    }

    /** getValue */
    @SuppressWarnings("unchecked")
    public T d() {
        return value == NOT_SET ? null : (T) value;
    }

    /** setValue, on the main thread */
    public void i(T newValue) {
        // AndroidX setValue throws IllegalStateException off the main thread; this stub has no
        // such check.
        value = newValue;
        version++;
        for (Binding binding : new ArrayList<>(bindings.values())) {
            binding.dispatch();
        }
    }

    /** postValue, from any thread */
    public void k(T newValue) {
        // AndroidX keeps only the latest of several posts made before the main thread runs; here
        // every posted value is set in turn.
        ArchTaskExecutor.getMainThreadExecutor().execute(() -> i(newValue));
    }

    /** observe */
    public void f(LifecycleOwner owner, Observer<? super T> observer) {
        if (owner != null && owner.getLifecycle().state == Lifecycle.State.DESTROYED) {
            return;
        }
        Binding binding = new Binding(owner, observer);
        bindings.put(observer, binding);
        if (owner != null) {
            owner.getLifecycle().observers.add(binding);
        }
        binding.dispatch();
    }

    public void observe(LifecycleOwner owner, Observer<? super T> observer) {
        f(owner, observer);
    }

    public void observeForever(Observer<? super T> observer) {
        f(null, observer);
    }

    public void removeObserver(Observer<? super T> observer) {
        Binding binding = bindings.remove(observer);
        if (binding != null && binding.owner != null) {
            binding.owner.getLifecycle().observers.remove(binding);
        }
    }

    public void removeObservers(LifecycleOwner owner) {
        for (Binding binding : new ArrayList<>(bindings.values())) {
            if (binding.owner == owner) {
                removeObserver(binding.observer);
            }
        }
    }

    private final class Binding implements Runnable {
        final LifecycleOwner owner;
        final Observer<? super T> observer;
        int seen = -1;

        Binding(LifecycleOwner owner, Observer<? super T> observer) {
            this.owner = owner;
            this.observer = observer;
        }

        /** The owner's lifecycle changed. */
        @Override
        public void run() {
            if (owner.getLifecycle().state == Lifecycle.State.DESTROYED) {
                removeObserver(observer);
            } else {
                dispatch();
            }
        }

        void dispatch() {
            boolean active = owner == null || owner.getLifecycle().state.compareTo(Lifecycle.State.STARTED) >= 0;
            if (active && value != NOT_SET && seen < version) {
                seen = version;
                observer.onChanged(d());
            }
        }
    }
}
