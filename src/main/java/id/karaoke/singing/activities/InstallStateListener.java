/*
 * Install state listener that ignores every status except 11. On that status it builds a dialog
 * with the update-downloaded message and a restart button.
 */
package id.karaoke.singing.activities;

import com.google.android.play.core.install.InstallState;
import com.google.android.play.core.install.InstallStateUpdatedListener;

import id.karaoke.singing.R;

/**
 * Once an update is downloaded, asks to restart into it.
 */
public class InstallStateListener implements InstallStateUpdatedListener {

    public final MainActivity activity;

    public InstallStateListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onStateUpdate(InstallState state) {
        // 11 is DOWNLOADED.
        if (state.installStatus() == 11) {
            // The restart button calls activity.appUpdateManager.completeUpdate(), and each
            // status-11 update builds a new dialog.
            new f.n.b.f.o.b(activity)
                    .h(R.string.message_update_downloaded)
                    .j(R.string.restart_button, (dialog, which) -> activity.appUpdateManager.completeUpdate())
                    .g();
        }
    }
}
