// Stand-in for AndroidX FragmentActivity (short name): the activity type fragments are hosted in.
package d.o.b;

import android.app.Activity;

public class d_2 extends Activity {
}
