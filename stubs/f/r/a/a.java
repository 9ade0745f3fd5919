// Stand-in for RxBinding's InitialValueObservable (short name): a_2 (skipInitialValue) gives its subscribers the later values only.
package f.r.a;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Observer;

public abstract class a<T> {

    protected abstract void subscribeListener(Observer<? super T> observer);

    /** skipInitialValue */
    public class a_2 extends Observable<T> {
        @Override
        protected void subscribeActual(Observer<? super T> observer) {
            subscribeListener(observer);
        }
    }
}
