// Stand-in for Facebook SDK FacebookCallback: receives the outcome of a login.
package f.j;

public interface g_2<T> {
    default void onSuccess(T result) {}

    default void onCancel() {}

    default void onError(i_2 error) {}
}
