package id.karaoke.singing.activities;

import androidx.work.WorkInfo;

/**
 * Closes the progress dialog once the work is finished.
 */
public class DismissProgressObserver implements d.r.r_2 {

    public final f.s.a.e_2 progress;

    public DismissProgressObserver(f.s.a.e_2 progress) {
        this.progress = progress;
    }

    @Override
    public void a(Object value) {
        if (((WorkInfo) value).getState().isFinished()) {
            progress.a();
        }
    }
}
