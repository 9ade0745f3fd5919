// Stand-in for EasyPermissions' PermissionHelper: the activity that asks.
package t.a.a.i;

import android.app.Activity;
import android.content.Context;

public class e_2 {
    public final Activity activity;

    private e_2(Activity activity) {
        this.activity = activity;
    }

    /** newInstance */
    public static e_2 c(Activity activity) {
        return new e_2(activity);
    }

    /** getContext */
    public Context b() {
        return activity;
    }
}
