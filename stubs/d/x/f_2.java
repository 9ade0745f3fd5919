// Stand-in for AndroidX Navigation NavBackStackEntry: b_3 the destination, c its arguments.
package d.x;

import android.os.Bundle;

import androidx.navigation.NavDestination;

public class f_2 {
    public final NavDestination b_3;
    public final Bundle c;

    public f_2(NavDestination destination, Bundle arguments) {
        this.b_3 = destination;
        this.c = arguments;
    }
}
