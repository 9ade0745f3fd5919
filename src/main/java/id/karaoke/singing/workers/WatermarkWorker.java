/*
 * Runs as a WorkManager job that decodes the watermark drawable into a GlWatermarkFilter anchored
 * at the bottom-right, then re-encodes the "input" video through GPUMp4Composer into "output".
 * compose starts the composer and blocks the worker thread on a latch until the composer's
 * listener reports an outcome, which it turns into the job's Result.
 */
package id.karaoke.singing.workers;

import android.content.Context;
import android.graphics.BitmapFactory;

import androidx.work.Worker;
import androidx.work.WorkerParameters;

import com.daasuu.gpuv.composer.GPUMp4Composer;
import com.daasuu.gpuv.egl.filter.GlWatermarkFilter;

import id.karaoke.singing.R;

import java.util.concurrent.CountDownLatch;

/**
 * Writes the video at "input" to "output" with the app's watermark in a corner.
 */
public class WatermarkWorker extends Worker {

    public WatermarkWorker(Context context, WorkerParameters parameters) {
        super(context, parameters);
    }

    @Override
    public Result doWork() {
        GlWatermarkFilter watermark = new GlWatermarkFilter(
                BitmapFactory.decodeResource(getApplicationContext().getResources(), R.drawable.watermark),
                GlWatermarkFilter.Position.RIGHT_BOTTOM);
        return compose(new GPUMp4Composer(getInputData().getString("input"), getInputData().getString("output"))
                .filter(watermark));
    }

    /** Runs the composer and waits for it to finish. */
    public static Result compose(GPUMp4Composer composer) {
        // A count of one lets either callback release the waiting thread, whichever arrives first.
        CountDownLatch done = new CountDownLatch(1);
        // A one-element array gives the anonymous listener a writable flag, since captured locals
        // must be effectively final.
        boolean[] succeeded = new boolean[1];
        composer.listener(new GPUMp4Composer.Listener() {
            @Override
            public void onCompleted() {
                succeeded[0] = true;
                done.countDown();
            }

            @Override
            public void onFailed(Exception exception) {
                done.countDown();
            }
        }).start();
        try {
            // The countDown in either callback happens-before await returns, so the flag set in
            // onCompleted is visible when it is read below.
            done.await();
        } catch (InterruptedException e) {
            // An interrupt while waiting reports failure at once, without waiting for the composer
            // to finish.
            return Result.failure();
        }
        // Only onCompleted sets the flag, so onFailed leads to Result.failure().
        return succeeded[0] ? Result.success() : Result.failure();
    }
}
