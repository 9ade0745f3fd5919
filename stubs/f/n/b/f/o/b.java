// Stand-in for Material MaterialAlertDialogBuilder: a framework AlertDialog.Builder (h message, i negative button, j positive button, g show).
package f.n.b.f.o;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

public class b extends AlertDialog.Builder {

    public b(Context context) {
        super(context);
    }

    public b h(int messageId) {
        setMessage(messageId);
        return this;
    }

    public b i(int textId, DialogInterface.OnClickListener listener) {
        setNegativeButton(textId, listener);
        return this;
    }

    public b j(int textId, DialogInterface.OnClickListener listener) {
        setPositiveButton(textId, listener);
        return this;
    }

    public AlertDialog g() {
        return show();
    }
}
