package id.karaoke.singing.activities;

import com.google.android.play.core.tasks.OnSuccessListener;

/**
 * Starts a flexible update when the store has one.
 */
public class UpdateCheckListener implements OnSuccessListener<f.n.b.g.a.a.a> {

    public final MainActivity activity;

    public UpdateCheckListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(f.n.b.g.a.a.a info) {
        // 2 is UPDATE_AVAILABLE, 0 the flexible update type.
        if (info.updateAvailability() == 2 && info.isUpdateTypeAllowed(0)) {
            activity.appUpdateManager.startUpdateFlowForResult(info, 0, activity, 60603);
        }
    }
}
