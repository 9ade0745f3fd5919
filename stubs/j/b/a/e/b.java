// Stand-in for RxJava's Consumer (short name): a(value) accepts.
package j.b.a.e;

public interface b<T> {
    void a(T value);
}
