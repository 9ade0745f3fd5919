// Stand-in for AndroidX LifecycleOwner: anything whose lifecycle LiveData follows.
package androidx.lifecycle;

public interface LifecycleOwner {
    Lifecycle getLifecycle();
}
