// Stand-in for RxBinding's RxTextView (short name): e(view) is afterTextChangeEvents, one event per edit.
package f.p.a;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.TextView;

import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;

public class a {

    public static f.r.a.a<f.r.a.c.a> e(TextView view) {
        return new f.r.a.a<f.r.a.c.a>() {
            @Override
            protected void subscribeListener(Observer<? super f.r.a.c.a> observer) {
                TextWatcher watcher = new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                    }

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {
                    }

                    @Override
                    public void afterTextChanged(Editable s) {
                        observer.onNext(new f.r.a.c.a(s));
                    }
                };
                // No event is sent on subscribe here, while RxBinding's afterTextChangeEvents
                // first emits one for the current text.
                observer.onSubscribe(Disposable.fromAction(() -> view.removeTextChangedListener(watcher)));
                view.addTextChangedListener(watcher);
            }
        };
    }
}
