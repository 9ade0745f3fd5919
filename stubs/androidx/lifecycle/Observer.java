// Stand-in for AndroidX Observer under its own name: onChanged(value), also reached through the short name's a(value).
package androidx.lifecycle;

public interface Observer<T> extends d.r.r_2 {
    void onChanged(T value);

    @Override
    @SuppressWarnings("unchecked")
    default void a(Object value) {
        onChanged((T) value);
    }
}
