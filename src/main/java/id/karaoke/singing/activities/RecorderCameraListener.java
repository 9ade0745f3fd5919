/*
 * Keeps RecorderActivity's clip list, progress bar and song player in step with the CameraView
 * recording events. When a clip starts, d starts the bar's timer, plays the song at the inverse of
 * the chosen recording speed and marks the record button. When it ends, c pauses the timer,
 * appends a ClipInfo for the activity's current video file, closes the bar segment and pauses the
 * song. Picture results go to b, which decodes them and discards the bitmap.
 */
package id.karaoke.singing.activities;

import android.graphics.BitmapFactory;
import android.media.PlaybackParams;
import android.os.Build;

import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;
import com.example.segmentedprogressbar.SegmentedProgressBar;
import com.otaliastudios.cameraview.controls.PictureFormat;

import f.v.a.b;
import f.v.a.f_2;
import f.v.a.q_2;

public class RecorderCameraListener extends b {

    public final RecorderActivity recorder;
    public final SegmentedProgressBar bar;

    public RecorderCameraListener(RecorderActivity recorder, SegmentedProgressBar bar) {
        this.recorder = recorder;
        this.bar = bar;
    }

    @Override
    public void b(q_2 result) {
        // decode the picture into a bitmap
        PictureFormat format = result.c;
        if (format == PictureFormat.JPEG) {
            f_2.a(result.b, -1, -1, new BitmapFactory.Options(),
                    result.a, bitmap -> { });
        } else {
            // JPEG is decoded on any release, and DNG only from API 24. Any other format throws,
            // as does DNG on older releases.
            if (format != PictureFormat.DNG || Build.VERSION.SDK_INT < 24) {
                throw new UnsupportedOperationException(
                        "PictureResult.toBitmap() does not support this picture format: " + result.c);
            }
            f_2.a(result.b, -1, -1, new BitmapFactory.Options(),
                    result.a, bitmap -> { });
        }
    }

    @Override
    public void c() {
        // pause SegmentedProgressBar
        f.i.a.a segmentedProgressBarTimer = bar.q;
        long durationMillis;
        if (segmentedProgressBarTimer != null && !segmentedProgressBarTimer.a()) {
            durationMillis = segmentedProgressBarTimer.c();
            segmentedProgressBarTimer.c = durationMillis;
            segmentedProgressBarTimer.e.removeMessages(1);
        }

        // keep the recorded segment
        RecorderActivity.ClipInfo clip = new RecorderActivity.ClipInfo();
        clip.path = recorder.viewModel.videoFile.getAbsolutePath();
        // The clip length comes from the bar's own progress values, not from the file.
        clip.durationMillis = bar.j - bar.i;
        recorder.viewModel.clips.add(clip);

        // complete current segment
        if (bar.i != bar.j) {
            bar.i = bar.j;
            bar.m_3++;
            bar.p.add(bar.j);
            bar.invalidate();
        }

        // cancel the delayed stop call
        // then stop it after a delay
        recorder.handler.removeCallbacks(recorder.stopRecordingRunnable);
        recorder.handler.postDelayed(() -> recorder.stopVideoRecording(), 500);

        if (recorder.mediaPlayer != null) {
            recorder.mediaPlayer.pause();
        }
        // pulseAnimation was set by d when this clip started.
        recorder.pulseAnimation.stop();
        recorder.recordButton.setSelected(false);

        recorder.onRecordingStopped();
    }

    @Override
    public void d() {
        // start SegmentedProgressBar
        f.i.a.a segmentedProgressBarTimer = bar.q;
        if (segmentedProgressBarTimer != null) {
            segmentedProgressBarTimer.b();
        }

        // play audio along with the recording
        // adjust speed of mediaplayer based on viewModel
        if (recorder.mediaPlayer != null) {
            // PlaybackParams needs API 23; below it, the song plays at normal speed whatever is
            // chosen.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                float speed;

                // Player speed is the inverse of recording speed: 0.5 gives 2, 0.75 gives 1.5, 1.5
                // gives 0.75 and 2 gives 0.5.
                if (recorder.viewModel.speed == 0.5f) {
                    speed = 2f;
                } else if (recorder.viewModel.speed == 0.75f) {
                    speed = 1.5f;
                } else if (recorder.viewModel.speed == 1.5f) {
                    speed = 0.75f;
                } else if (recorder.viewModel.speed == 2f) {
                    speed = 0.5f;
                } else { // 1x
                    speed = 1f;
                }

                PlaybackParams param = new PlaybackParams();
                param.setSpeed(speed);
                recorder.mediaPlayer.setPlaybackParams(param);
            }

            recorder.mediaPlayer.start();
        }

        // Repeats without end until c stops it through this field.
        recorder.pulseAnimation = YoYo.with(Techniques.Pulse)
                .repeat(-1)
                .playOn(recorder.recordButton);
        recorder.recordButton.setSelected(true);

        recorder.onRecordingStarted();
    }
}
