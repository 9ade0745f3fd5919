/*
 * On click, creates a new .mp4 file through FileUtils and re-encodes the activity's video into it
 * with GPUMp4Composer, using the filter last stored in the view model. When encoding completes, it
 * starts UploadActivity with the song id and the new file's path, then finishes the filter screen.
 */
package karaoke.app.core.listeners;

import android.content.Intent;
import android.view.View;

import com.daasuu.gpuv.composer.GPUMp4Composer;

import id.karaoke.singing.utils.FileUtils;

import id.karaoke.singing.activities.FilterActivity;
import id.karaoke.singing.activities.UploadActivity;

import java.io.File;

/**
 * Writes the video with the picked filter into a new file, then opens the upload with it.
 */
public class FilterApplyClickListener implements View.OnClickListener {

    public final FilterActivity activity;

    public FilterApplyClickListener(FilterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        File output = FileUtils.createFile(activity, ".mp4");
        new GPUMp4Composer(activity.videoPath, output.getAbsolutePath())
                .filter(activity.viewModel.filter.createGlFilter())
                .listener(new GPUMp4Composer.Listener() {
                    @Override
                    public void onCompleted() {
                        // The completion callback is not assumed to run on the main thread, so
                        // starting the next screen and finishing this one are posted to the UI
                        // thread.
                        activity.runOnUiThread(() -> {
                            Intent intent = new Intent(activity, UploadActivity.class);
                            intent.putExtra("song", activity.songId);
                            intent.putExtra("video", output.getAbsolutePath());
                            activity.startActivity(intent);
                            activity.finish();
                        });
                    }

                    // On failure nothing is started, and the filter screen stays open.
                    @Override
                    public void onFailed(Exception exception) {
                    }
                })
                .start();
    }
}
