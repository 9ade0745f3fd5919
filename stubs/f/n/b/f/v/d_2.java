// Stand-in for Play Core's component holder and helpers: the shared update component, builder checks, component enabling.
package f.n.b.f.v;

import android.content.ComponentName;
import android.content.pm.PackageManager;

public final class d_2 {
    /** The app update component, made once. */
    public static f.n.b.g.a.a.w a_4;

    /** checkBuilderRequirement */
    public static void o(Object requirement, Class<?> type) {
        if (requirement == null) throw new IllegalStateException(type.getCanonicalName() + " must be set");
    }

    /** setComponentEnabledSetting */
    public static void m(PackageManager packageManager, ComponentName component, int state) {
        packageManager.setComponentEnabledSetting(component, state, PackageManager.DONT_KILL_APP);
    }
}
