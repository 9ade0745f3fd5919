// Stand-in for RxJava's Observable (short name): a(consumer) subscribes and returns the subscription.
package j.b.a.b;

public abstract class c_2<T> {

    /** subscribe */
    public abstract j.b.a.c.b a(j.b.a.e.b<? super T> consumer);
}
