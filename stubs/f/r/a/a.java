// Stand-in for RxBinding's InitialValueObservable (short name): a_2 (skipInitialValue) gives its subscribers the later values only.
package f.r.a;

public abstract class a<T> {

    protected abstract j.b.a.c.b subscribeListener(j.b.a.e.b<? super T> consumer);

    /** skipInitialValue */
    public class a_2 extends j.b.a.b.c_2<T> {
        @Override
        public j.b.a.c.b a(j.b.a.e.b<? super T> consumer) {
            return subscribeListener(consumer);
        }
    }
}
