// Stand-in for RxJava's Disposable (short name): f() disposes.
package j.b.a.c;

public interface b {
    void f();
}
