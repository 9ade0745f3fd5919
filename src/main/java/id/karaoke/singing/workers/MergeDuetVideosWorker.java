package id.karaoke.singing.workers;

import android.content.Context;

import androidx.work.Worker;
import androidx.work.WorkerParameters;

import com.daasuu.gpuv.composer.GPUMp4Composer;

import id.karaoke.singing.utils.FileUtils;

import java.io.File;
import java.io.IOException;

/**
 * Writes the duet of the MP4 files at "original" and "recorded" into "output": the recording's
 * video with the original's audio, cut to the recording's length, then the side-by-side picture
 * through the video composer.
 */
public class MergeDuetVideosWorker extends Worker {

    public MergeDuetVideosWorker(Context context, WorkerParameters parameters) {
        super(context, parameters);
    }

    @Override
    public Result doWork() {
        File muxed = FileUtils.createFile(getApplicationContext(), ".mp4");
        try {
            MergeAudioVideoWorker2.mux(getInputData().getString("recorded"), getInputData().getString("original"), muxed.getPath());
        } catch (IOException e) {
            return Result.failure();
        }
        return WatermarkWorker.compose(new GPUMp4Composer(muxed.getPath(), getInputData().getString("output")));
    }
}
