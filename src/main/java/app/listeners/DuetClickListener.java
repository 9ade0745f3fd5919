/*
 * Collapses the sheet, runs a DownloadWorker job that saves the clip's video to a file made by
 * FileUtils, and opens DuetRecorderActivity with that file's Uri once the job's WorkInfo reports
 * SUCCEEDED. open holds the whole sequence, with the URL, suffix, screen and extra key as
 * parameters, so a subclass can point it at another file and activity.
 */
package app.listeners;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import androidx.work.WorkInfo;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

import d.l0.n_2;
import d.l0.w.l_2;

import id.karaoke.singing.utils.AppHelpers;
import id.karaoke.singing.activities.DuetRecorderActivity;
import id.karaoke.singing.activities.MainActivity;
import id.karaoke.singing.data.models.Clip;
import id.karaoke.singing.utils.FileUtils;
import id.karaoke.singing.workers.DownloadWorker;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

/**
 * Duet button of the duet/solo sheet: downloads the clip's video, then opens the duet recorder on it.
 */
public class DuetClickListener implements View.OnClickListener {

    public final MainActivity activity;
    public final BottomSheetBehavior behavior;
    public final Clip clip;

    public DuetClickListener(MainActivity activity, BottomSheetBehavior behavior, Clip clip) {
        this.activity = activity;
        this.behavior = behavior;
        this.clip = clip;
    }

    @Override
    public void onClick(View view) {
        open(clip.video, ".mp4", DuetRecorderActivity.class, "video");
    }

    /** Closes the sheet, downloads url into a cache file with suffix, then opens screen with the file as extra. */
    void open(String url, String suffix, Class<?> screen, String extra) {
        behavior.K(BottomSheetBehavior.STATE_COLLAPSED);
        File file = FileUtils.createFile(activity, suffix);
        Map<String, Object> input = new HashMap<>();
        input.put("url", url);
        // The worker is given both where to read and where to write; the file is made before the
        // download so its path is known up front.
        input.put("path", file.getAbsolutePath());
        n_2 request = AppHelpers.work(DownloadWorker.class, input);
        l_2 manager = l_2.d(activity);
        manager.b(request);
        // Only SUCCEEDED opens the screen; any other state, including FAILED or CANCELLED, opens
        // nothing.
        manager.e(request.a).f(activity, info -> {
            if (info.getState() == WorkInfo.State.SUCCEEDED) {
                Intent intent = new Intent(activity, screen);
                intent.putExtra(extra, Uri.fromFile(file));
                activity.startActivity(intent);
            }
        });
    }
}
