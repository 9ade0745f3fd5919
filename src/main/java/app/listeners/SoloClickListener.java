package app.listeners;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import androidx.work.WorkInfo;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

import d.l0.n_2;
import d.l0.w.l_2;

import id.karaoke.singing.activities.MainActivity;
import id.karaoke.singing.activities.RecorderActivity;
import id.karaoke.singing.data.models.Clip;
import id.karaoke.singing.utils.TempUtil;
import id.karaoke.singing.workers.DownloadWorker;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

/**
 * Solo button of the duet/solo sheet: downloads the clip's song (the clip's own audio when it has
 * none), then opens the recorder with it.
 */
public class SoloClickListener implements View.OnClickListener {

    public final MainActivity activity;
    public final BottomSheetBehavior behavior;
    public final Clip clip;

    public SoloClickListener(MainActivity activity, BottomSheetBehavior behavior, Clip clip) {
        this.activity = activity;
        this.behavior = behavior;
        this.clip = clip;
    }

    @Override
    public void onClick(View view) {
        behavior.K(BottomSheetBehavior.STATE_COLLAPSED);
        File file = TempUtil.createNewFile(activity, ".m4a");
        Map<String, Object> input = new HashMap<>();
        input.put("url", clip.song != null ? clip.song.file : clip.video);
        input.put("path", file.getAbsolutePath());
        n_2 request = f.z.b.e_2.work(DownloadWorker.class, input);
        l_2 manager = l_2.d(activity);
        manager.b(request);
        manager.e(request.a).f(activity, info -> {
            if (((WorkInfo) info).getState() == WorkInfo.State.SUCCEEDED) {
                Intent intent = new Intent(activity, RecorderActivity.class);
                intent.putExtra("audio", Uri.fromFile(file));
                activity.startActivity(intent);
            }
        });
    }
}
