/*
 * WorkInfo observer that calls progress.a() once the work reaches a finished state (succeeded,
 * failed or cancelled). It does nothing while the work is enqueued, running or blocked.
 */
package id.karaoke.singing.activities;

import androidx.lifecycle.Observer;
import androidx.work.WorkInfo;

/**
 * Closes the progress dialog once the work is finished.
 */
public class DismissProgressObserver implements Observer {

    public final f.s.a.e_2 progress;

    public DismissProgressObserver(f.s.a.e_2 progress) {
        this.progress = progress;
    }

    @Override
    public void onChanged(Object value) {
        if (((WorkInfo) value).getState().isFinished()) {
            progress.a();
        }
    }
}
