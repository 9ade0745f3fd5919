/*
 * WorkInfo observer that shares the file with the given target through activity.shareFile, but
 * only on SUCCEEDED.
 */
package id.karaoke.singing.activities;

import android.widget.Toast;

import androidx.lifecycle.Observer;
import androidx.work.WorkInfo;

import id.karaoke.singing.R;
import id.karaoke.singing.common.SharingTarget;

import java.io.File;

/**
 * Shares the clip file once its work succeeded.
 */
public class ShareClipObserver implements Observer {

    public final MainActivity activity;
    public final File file;
    public final SharingTarget target;

    public ShareClipObserver(MainActivity activity, File file, SharingTarget target) {
        this.activity = activity;
        this.file = file;
        this.target = target;
    }

    @Override
    public void onChanged(Object value) {
        WorkInfo.State state = ((WorkInfo) value).getState();
        // Only SUCCEEDED and FAILED act; enqueued, running, blocked and cancelled updates do
        // nothing. Unlike the download observer, there is no progress to end.
        if (state == WorkInfo.State.SUCCEEDED) {
            activity.shareFile(activity, file, target);
        } else if (state == WorkInfo.State.FAILED) {
            Toast.makeText(activity, R.string.message_download_failed, Toast.LENGTH_SHORT).show();
        }
    }
}
