// Stand-in for RxBinding's RxTextView (short name): e(view) is afterTextChangeEvents, one event per edit.
package f.p.a;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.TextView;

public class a {

    public static f.r.a.a<f.r.a.c.a> e(TextView view) {
        return new f.r.a.a<f.r.a.c.a>() {
            @Override
            protected j.b.a.c.b subscribeListener(j.b.a.e.b<? super f.r.a.c.a> consumer) {
                TextWatcher watcher = new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                    }

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {
                    }

                    @Override
                    public void afterTextChanged(Editable s) {
                        consumer.a(new f.r.a.c.a(s));
                    }
                };
                view.addTextChangedListener(watcher);
                return () -> view.removeTextChangedListener(watcher);
            }
        };
    }
}
