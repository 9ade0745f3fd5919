// Stand-in for AndroidX Observer: onChanged(value) takes each new value of the LiveData it observes.
package androidx.lifecycle;

public interface Observer<T> {
    void onChanged(T value);
}
