// Stand-in for Retrofit's Callback under its short name: a failure, b response.
package u;

public interface f_2<T> {
    void a(d_2<T> call, Throwable t);

    void b(d_2<T> call, a0<T> response);
}
