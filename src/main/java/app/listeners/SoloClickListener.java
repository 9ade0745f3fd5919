package app.listeners;

import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

import id.karaoke.singing.activities.MainActivity;
import id.karaoke.singing.activities.RecorderActivity;
import id.karaoke.singing.data.models.Clip;

/**
 * Solo button of the duet/solo sheet: downloads the clip's song (the clip's own audio when it has
 * none), then opens the recorder with it.
 */
public class SoloClickListener extends DuetClickListener {

    public SoloClickListener(MainActivity activity, BottomSheetBehavior behavior, Clip clip) {
        super(activity, behavior, clip);
    }

    @Override
    public void onClick(View view) {
        open(clip.song != null ? clip.song.file : clip.video, ".m4a", RecorderActivity.class, "audio");
    }
}
