package karaoke.app.core.listeners;

import androidx.lifecycle.Observer;
import androidx.work.WorkInfo;

import id.karaoke.singing.activities.DuetRecorderActivity;

import java.io.File;

/**
 * Follows the duet merge: once it is finished closes the progress, and once it succeeded opens the
 * filters with the merged video.
 */
public class DuetMergeObserver implements Observer {

    public final DuetRecorderActivity activity;
    public final f.s.a.e_2 progress;
    public final File file;

    public DuetMergeObserver(DuetRecorderActivity activity, f.s.a.e_2 progress, File file) {
        this.activity = activity;
        this.progress = progress;
        this.file = file;
    }

    @Override
    public void onChanged(Object value) {
        WorkInfo.State state = ((WorkInfo) value).getState();
        if (state.isFinished()) {
            progress.a();
        }
        if (state == WorkInfo.State.SUCCEEDED) {
            activity.openFilterScreen(file);
        }
    }
}
