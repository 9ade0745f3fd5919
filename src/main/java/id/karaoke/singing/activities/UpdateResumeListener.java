/*
 * Wraps the install status reported for the update in an InstallState and passes it to the
 * activity's install listener, the same listener used for status changes.
 */
package id.karaoke.singing.activities;

import com.google.android.play.core.install.InstallState;
import com.google.android.play.core.tasks.OnSuccessListener;

/**
 * On resume, offers to install an update that finished downloading meanwhile.
 */
public class UpdateResumeListener implements OnSuccessListener<f.n.b.g.a.a.a> {

    public final MainActivity activity;

    public UpdateResumeListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(f.n.b.g.a.a.a info) {
        activity.installListener.onStateUpdate(new InstallState(info.installStatus()));
    }
}
