package app.listeners;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import androidx.work.WorkInfo;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

import d.l0.n_2;
import d.l0.w.l_2;

import id.karaoke.singing.activities.DuetRecorderActivity;
import id.karaoke.singing.activities.MainActivity;
import id.karaoke.singing.data.models.Clip;
import id.karaoke.singing.utils.TempUtil;

import java.io.File;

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
        behavior.K(BottomSheetBehavior.STATE_COLLAPSED);
        File file = TempUtil.createNewFile(activity, ".mp4");
        n_2 request = f.z.b.e_2.q(clip, file, false);
        l_2 manager = l_2.d(activity);
        manager.b(request);
        manager.e(request.a).f(activity, info -> {
            if (((WorkInfo) info).getState() == WorkInfo.State.SUCCEEDED) {
                Intent intent = new Intent(activity, DuetRecorderActivity.class);
                intent.putExtra("video", Uri.fromFile(file));
                activity.startActivity(intent);
            }
        });
    }
}
