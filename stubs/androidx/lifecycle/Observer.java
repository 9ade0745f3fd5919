// Stand-in for AndroidX Observer under its full name: onChanged receives what r_2's a(Object) is handed.
package androidx.lifecycle;

public interface Observer<T> extends d.r.r_2 {

    void onChanged(T value);

    @SuppressWarnings("unchecked")
    @Override
    default void a(Object value) {
        onChanged((T) value);
    }
}
