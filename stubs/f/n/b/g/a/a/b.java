// Stand-in for Play Core AppUpdateManager: keeps the update state (fields a test may set) and tells the install listeners.
package f.n.b.g.a.a;

import android.app.Activity;
import com.google.android.play.core.install.InstallState;
import com.google.android.play.core.install.InstallStateUpdatedListener;
import f.n.b.g.a.i.n_2;
import f.n.b.g.a.i.r_2;
import java.util.ArrayList;
import java.util.List;

public class b {
    /** 1 not available, 2 available. */
    public int updateAvailability = 1;
    /** 0 unknown, 11 downloaded, 4 installed. */
    public int installStatus;
    public final List<InstallStateUpdatedListener> listeners = new ArrayList<>();

    /** getAppUpdateInfo */
    public r_2<a> c() {
        n_2<a> source = new n_2<>();
        source.b(new a(updateAvailability, installStatus));
        return source.a;
    }

    /** registerListener */
    public void b(InstallStateUpdatedListener listener) {
        listeners.add(listener);
    }

    /** unregisterListener */
    public void d(InstallStateUpdatedListener listener) {
        listeners.remove(listener);
    }

    public boolean startUpdateFlowForResult(a info, int type, Activity activity, int requestCode) {
        if (info.updateAvailability() != 2 || !info.isUpdateTypeAllowed(type)) return false;
        // Unlike Play Core, which opens the update screen for the activity, this stub shows
        // nothing and reports the update as downloaded (11) to each listener at once.
        installStatus = 11;
        InstallState state = new InstallState(11);
        for (InstallStateUpdatedListener listener : new ArrayList<>(listeners)) listener.onStateUpdate(state);
        return true;
    }

    public void completeUpdate() {
        installStatus = 4;
        updateAvailability = 1;
    }
}
