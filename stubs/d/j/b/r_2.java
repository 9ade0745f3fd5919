// Stand-in for AndroidX ShareCompat.IntentBuilder: a is the ACTION_SEND intent naming the calling activity, a() hands it out.
package d.j.b;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;

public class r_2 {

    public final Intent a;

    public r_2(Context context, ComponentName launchingActivity) {
        a = new Intent(Intent.ACTION_SEND)
                .putExtra("androidx.core.app.EXTRA_CALLING_PACKAGE", context.getPackageName())
                .putExtra("androidx.core.app.EXTRA_CALLING_ACTIVITY", launchingActivity);
    }

    public Intent a() {
        return a;
    }
}
