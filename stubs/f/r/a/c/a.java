// Stand-in for RxBinding's TextViewAfterTextChangeEvent (short name): b is the text after the change.
package f.r.a.c;

import android.text.Editable;

public class a {

    public final Editable b;

    public a(Editable b) {
        this.b = b;
    }
}
