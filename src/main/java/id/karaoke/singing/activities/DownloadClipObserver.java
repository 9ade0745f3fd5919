/*
 * WorkInfo observer for a clip download. It waits for a finished state and calls progress.a().
 * Then it reports failure, hands the file to activity.shareFile, or copies it into the app's
 * external movies folder under the same name.
 */
package id.karaoke.singing.activities;

import android.os.Environment;
import android.widget.Toast;

import androidx.lifecycle.Observer;
import androidx.work.WorkInfo;

import id.karaoke.singing.R;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

/**
 * Once the download is finished: shares the file, or keeps a copy in the app's movies folder.
 */
public class DownloadClipObserver implements Observer {

    public final MainActivity activity;
    public final f.s.a.e_2 progress;
    public final boolean sharing;
    public final File file;

    public DownloadClipObserver(MainActivity activity, f.s.a.e_2 progress, boolean sharing, File file) {
        this.activity = activity;
        this.progress = progress;
        this.sharing = sharing;
        this.file = file;
    }

    @Override
    public void onChanged(Object value) {
        WorkInfo.State state = ((WorkInfo) value).getState();
        // Enqueued, running and blocked updates return here, so progress and toasts happen only
        // once the work ends.
        if (!state.isFinished()) {
            return;
        }
        progress.a();
        if (state == WorkInfo.State.FAILED) {
            Toast.makeText(activity, R.string.message_download_failed, Toast.LENGTH_SHORT).show();
        } else if (sharing) {
            activity.shareFile(activity, file, null);
        } else {
            // The copy keeps the downloaded file's name, and REPLACE_EXISTING overwrites an
            // earlier copy of that name rather than throwing.
            File saved = new File(activity.getExternalFilesDir(Environment.DIRECTORY_MOVIES), file.getName());
            try {
                Files.copy(file.toPath(), saved.toPath(), StandardCopyOption.REPLACE_EXISTING);
                Toast.makeText(activity, activity.getString(R.string.message_downloaded, saved.getPath()), Toast.LENGTH_SHORT).show();
            } catch (IOException e) {
                Toast.makeText(activity, R.string.message_download_failed, Toast.LENGTH_SHORT).show();
            }
        }
    }
}
