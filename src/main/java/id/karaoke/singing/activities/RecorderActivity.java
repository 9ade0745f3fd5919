/*
 * Records a video as several clips against an optional song and passes the joined result on.
 * onCreate wires the camera controls, the speed and timer pickers and a segmented progress bar. It
 * also registers RecorderCameraListener, which reacts to each clip's start and end by running or
 * pausing the bar, playing or pausing the song and appending a ClipInfo to the shared
 * RecorderViewModel. startRecording writes each clip to a fresh file, capped at the time still
 * left. The done button hands the collected clips to mergeAndShowResult, which queues a
 * video-joining request, optionally followed by an audio merge, and opens FilterActivity when it
 * succeeds.
 */
package id.karaoke.singing.activities;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.ImageButton;
import android.widget.RadioButton;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;
import androidx.work.WorkInfo;

import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;
import com.example.segmentedprogressbar.SegmentedProgressBar;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.slider.Slider;
import com.otaliastudios.cameraview.CameraView;
import com.otaliastudios.cameraview.controls.Audio;
import com.otaliastudios.cameraview.controls.Flash;
import com.otaliastudios.cameraview.controls.Mode;

import d.l0.n_2;
import d.l0.t_2;
import d.l0.w.l_2;

import f.s.a.e_2;
import f.v.a.g_2;
import f.v.a.s_2;

import id.karaoke.singing.utils.AppHelpers;
import id.karaoke.singing.Constants;
import id.karaoke.singing.utils.FileUtils;
import id.karaoke.singing.utils.TimeUtils;

import id.karaoke.singing.R;
import id.karaoke.singing.workers.MergeAudioVideoWorker2;
import id.karaoke.singing.workers.MergeVideosWorker2;

import info.hoang8f.android.segmented.SegmentedGroup;

import pub.devrel.easypermissions.AfterPermissionGranted;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

public class RecorderActivity extends AppCompatActivity {

    public static final int defaultCode = 0;

    /**
     * One recorded segment: the file it was written to and its length in milliseconds, filled in
     * by RecorderCameraListener when the segment ends.
     */
    public static class ClipInfo {
        public String path;
        public long durationMillis;
    }

    /**
     * Kept by ViewModelProvider across configuration changes, so the clips, song and chosen speed
     * survive a rotation. clips grows in recording order, and the merge joins the files in that
     * same order.
     */
    public static class RecorderViewModel extends ViewModel {
        public Uri audioUri;
        public File videoFile;
        public List<ClipInfo> clips = new ArrayList<>();
        /**
         * Stays 0 until a song comes back from SongPickerActivity, and is passed to FilterActivity
         * as is.
         */
        public int songId = 0;
        /**
         * Only the values 0.5, 0.75, 1, 1.5 and 2 are ever assigned, which is why the exact float
         * comparisons here and in RecorderCameraListener match.
         */
        public float speed = 1.0f;

        // total duration of all recorded clips
        public long getRecordedDuration() {
            // Sums the clip lengths: clips of 3000 and 4500 ms give 7500, and an empty list gives
            // 0. startRecording and the timer sheet subtract this from
            // Constants.MAX_RECORDING_DURATION.
            long total = 0L;
            for (ClipInfo clip : clips) {
                total += clip.durationMillis;
            }
            return total;
        }
    }

    /**
     * Runs on the main thread, where both the timed stop and RecorderCameraListener's delayed stop
     * are posted.
     */
    public final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Kept as a single instance so the stop posted by the timer sheet can later be cancelled with
     * removeCallbacks in RecorderCameraListener; a fresh lambda would not match it.
     */
    public final Runnable stopRecordingRunnable = this::stopVideoRecording;
    public RecorderViewModel viewModel;
    /**
     * Plays the chosen song during recording; it is null when no audio was given or
     * MediaPlayer.create failed.
     */
    public MediaPlayer mediaPlayer;
    public ImageButton recordButton;
    /**
     * Assigned by RecorderCameraListener when a clip starts and stopped there when it ends.
     */
    public YoYo.YoYoString pulseAnimation;

    public CameraView cameraView;
    public e_2 progressDialog;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayoutId());

        viewModel = new ViewModelProvider(this).get(RecorderViewModel.class);

        // check for audio availability
        Uri audioUri = getIntent().getParcelableExtra("audio");
        if (audioUri != null) {
            // Audio passed in by the caller has no song id or name, so setAudioClip shows the
            // generic label and leaves songId unchanged.
            setAudioClip(null, null, audioUri);
        }

        cameraView = findViewById(R.id.camera);
        // Binding the camera to this activity's lifecycle lets the CameraView library open and
        // close the camera together with the screen.
        cameraView.setLifecycleOwner(this);
        cameraView.setMode(Mode.VIDEO);

        findViewById(R.id.close).setOnClickListener(v -> finish());

        // merge recorded clips and open the result
        findViewById(R.id.done).setOnClickListener(v -> {
            // With no clips there is nothing to join, so the button does nothing.
            if (viewModel.clips.size() <= 0) {
                return;
            }

            List<ClipInfo> clipInfos = viewModel.clips;
            mergeAndShowResult(clipInfos, viewModel.audioUri);
        });

        // flip camera and toggle flash
        findViewById(R.id.flip).setOnClickListener(v -> cameraView.toggleFacing());
        findViewById(R.id.flash).setOnClickListener(v -> {
            // Steps through indices 0, 1 and 2 of Flash.values() and wraps around: from index 2
            // the next is (2 + 1) % 3 = 0.
            int toggleIndex = (cameraView.getFlash().ordinal() + 1) % 3;
            cameraView.setFlash(Flash.values()[toggleIndex]);
        });

        // set speed using segmented radiobuttons
        SegmentedGroup speedsView = findViewById(R.id.speeds);
        findViewById(R.id.speed).setOnClickListener(v -> {
            if (speedsView.getVisibility() != View.VISIBLE) {
                YoYo.with(Techniques.RollIn)
                        .duration(getResources().getInteger(android.R.integer.config_shortAnimTime))
                        .playOn(speedsView);
                speedsView.setVisibility(View.VISIBLE);
            } else {
                YoYo.with(Techniques.RollOut)
                        .duration(getResources().getInteger(android.R.integer.config_shortAnimTime))
                        .playOn(speedsView);
                speedsView.setVisibility(View.GONE);
            }
        });

        RadioButton speed05x = findViewById(R.id.speed05x);
        RadioButton speed075x = findViewById(R.id.speed075x);
        RadioButton speed1x = findViewById(R.id.speed1x);
        RadioButton speed15x = findViewById(R.id.speed15x);
        RadioButton speed2x = findViewById(R.id.speed2x);

        // Restores the checked button from the ViewModel after recreation; exactly one matches,
        // because speed only takes these five values.
        speed05x.setChecked(viewModel.speed == 0.5f);
        speed075x.setChecked(viewModel.speed == 0.75f);
        speed1x.setChecked(viewModel.speed == 1f);
        speed15x.setChecked(viewModel.speed == 1.5f);
        speed2x.setChecked(viewModel.speed == 2f);

        // Any id other than the four listed, including the 1x button, falls back to 1x.
        speedsView.setOnCheckedChangeListener((group, checkedId) -> {
            if (checkedId == speed05x.getId()) {
                viewModel.speed = 0.5f;
            } else if (checkedId == speed075x.getId()) {
                viewModel.speed = 0.75f;
            } else if (checkedId == speed15x.getId()) {
                viewModel.speed = 1.5f;
            } else if (checkedId == speed2x.getId()) {
                viewModel.speed = 2f;
            } else { // 1x
                viewModel.speed = 1f;
            }
        });

        final RecyclerView filtersView = findViewById(R.id.filters);
        findViewById(R.id.filter).setOnClickListener(v -> {
            // toggle the filters list
            if (filtersView.getVisibility() != View.VISIBLE) {
                filtersView.setVisibility(View.VISIBLE);
                YoYo.with(Techniques.FadeIn)
                        .duration(getResources().getInteger(android.R.integer.config_shortAnimTime))
                        .playOn(filtersView);
            } else {
                // Unlike the speed picker, the list is hidden only when the fade-out ends, so the
                // animation stays visible while it runs.
                YoYo.with(Techniques.FadeOut)
                        .duration(getResources().getInteger(android.R.integer.config_shortAnimTime))
                        .onEnd(it -> filtersView.setVisibility(View.GONE))
                        .playOn(filtersView);
            }
        });

        // toggle timer
        View timerSheet = findViewById(R.id.timer_sheet);
        BottomSheetBehavior timerSheetBehavior = BottomSheetBehavior.G(timerSheet);
        ImageButton headerBack = timerSheet.findViewById(R.id.header_back);
        headerBack.setImageResource(R.drawable.ic_baseline_close_24);
        headerBack.setOnClickListener(v -> timerSheetBehavior.setState(BottomSheetBehavior.STATE_HIDDEN));

        TextView headerTitle = timerSheet.findViewById(R.id.header_title);
        headerTitle.setText(R.string.timer_label);

        final Slider selectionSlider = findViewById(R.id.selection);
        ImageButton headerMore = timerSheet.findViewById(R.id.header_more);
        headerMore.setImageResource(R.drawable.ic_baseline_check_24);
        headerMore.setOnClickListener(v -> {
            // close the sheet and record until the chosen time
            timerSheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
            startRecording();
            // The slider value is in milliseconds and is set by the sheet callback below to the
            // remaining whole seconds. If the clip ends earlier, RecorderCameraListener removes
            // this pending stop.
            handler.postDelayed(stopRecordingRunnable, (long) selectionSlider.getValue());
        });

        findViewById(R.id.timer).setOnClickListener(v -> timerSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED));

        final TextView maximumText = findViewById(R.id.maximum);
        recordButton = findViewById(R.id.record);
        recordButton.setOnClickListener(v -> {
            if (recordButton.isSelected()) {
                stopVideoRecording();
            } else {
                startRecording();
            }
        });

        // Request code 60604 is matched in onActivityResult to take up the picked song.
        findViewById(R.id.sound).setOnClickListener(v -> startActivityForResult(new Intent(this, SongPickerActivity.class), 60604));

        // Slider values are milliseconds, shown through TimeUtils.formatDuration.
        selectionSlider.setLabelFormatter(value -> TimeUtils.formatDuration((long) value));

        findViewById(R.id.upload).setOnClickListener(this::onUploadClick);

        // when the timer sheet opens, limit the slider to the remaining whole seconds
        BottomSheetBehavior.c_2 timerSheetCallback = new BottomSheetBehavior.c_2() {
            @Override
            public void b(View bottomSheet, int newState) {
                // Only the move to fully expanded recalculates the limit; every other state change
                // is ignored.
                if (newState != BottomSheetBehavior.STATE_EXPANDED) {
                    return;
                }

                long remainingDurationMillis = Constants.MAX_RECORDING_DURATION - viewModel.getRecordedDuration();
                // Rounds the remaining time down to whole seconds. For example, 14500 ms left
                // becomes 14 s and then 14000 ms, while 800 ms left becomes 0.
                long remainingDurationSeconds = TimeUnit.MILLISECONDS.toSeconds(remainingDurationMillis);
                long selectableMillis = TimeUnit.SECONDS.toMillis(remainingDurationSeconds);
                // with no whole second left, the sheet closes again
                if (selectableMillis <= 0) {
                    timerSheetBehavior.setState(BottomSheetBehavior.STATE_HIDDEN);
                    Toast.makeText(RecorderActivity.this, R.string.recorder_error_maxed_out, Toast.LENGTH_SHORT).show();
                    return;
                }
                // Resetting to 0 first keeps the value inside the range while valueTo drops below
                // the old value. The value then starts at the full remaining time.
                selectionSlider.setValue(0);
                selectionSlider.setValueTo(selectableMillis);
                selectionSlider.setValue(selectableMillis);
                maximumText.setText(TimeUtils.formatDuration(selectableMillis));
            }

            @Override
            public void a(View bottomSheet, float slideOffset) {

            }
        };
        if (!timerSheetBehavior.I.contains(timerSheetCallback)) {
            timerSheetBehavior.I.add(timerSheetCallback);
        }

        // toggle voice
        final ImageButton voiceButton = findViewById(R.id.voice);
        // The icon starts from the camera's current audio setting and then flips with it on every
        // tap.
        voiceButton.setImageResource(cameraView.getAudio() == Audio.OFF ? R.drawable.ic_voice_off : R.drawable.ic_voice_on);
        voiceButton.setOnClickListener(v -> {
            if (cameraView.getAudio() == Audio.ON) {
                cameraView.setAudio(Audio.OFF);
                voiceButton.setImageResource(R.drawable.ic_voice_off);
            } else {
                cameraView.setAudio(Audio.ON);
                voiceButton.setImageResource(R.drawable.ic_voice_on);
            }
        });

        // set up the segmented progress bar for the maximum recording duration
        SegmentedProgressBar segmentsView = findViewById(R.id.segments);
        // The bar spans the whole recording limit, so each clip fills its share of that length.
        long totalDuration = Constants.MAX_RECORDING_DURATION;
        if (totalDuration >= 0L) {
            segmentsView.l = totalDuration;
            f.i.a.c_2 timer = new f.i.a.c_2(segmentsView, totalDuration, 16, false);
            synchronized (timer) {
                long remaining = timer.f;
                if (remaining <= 0L) {
                    SegmentedProgressBar owner = timer.g;
                    SegmentedProgressBar.a(owner, owner.l);
                } else {
                    timer.c = remaining;
                }
                if (timer.d) {
                    timer.b();
                }
            }
            // RecorderCameraListener reads this timer back from the bar to start it when a clip
            // begins and pause it when the clip ends.
            segmentsView.q = timer;
        }
        segmentsView.setDividerColor(Color.BLACK);
        segmentsView.setDividerEnabled(true);
        segmentsView.setDividerWidth(2);
        // Segment events from the bar are ignored.
        segmentsView.setListener(segment -> { });
        segmentsView.setShader(new int[]{
                d.j.c.a.b(this, R.color.colorAccent),
                d.j.c.a.b(this, R.color.colorAccent)
        });

        // This listener turns camera start and end events into clips, bar segments and song
        // playback; without it, done would find no clips.
        cameraView.w.add(new RecorderCameraListener(this, segmentsView));
    }

    /**
     * onCreate looks up every view by id in this layout, so a layout returned instead must contain
     * all of them.
     */
    public int getLayoutId() {
        return R.layout.activity_recorder;
    }

    /**
     * Called by RecorderCameraListener after a clip starts; it is empty here, and subclasses may
     * override it.
     */
    public void onRecordingStarted() {

    }

    /**
     * Called by RecorderCameraListener after a clip ends; it is empty here.
     */
    public void onRecordingStopped() {

    }

    public void startRecording() {
        long recordedDurationMillis = viewModel.getRecordedDuration();
        long maxDurationMillis = Constants.MAX_RECORDING_DURATION;
        // Refuses to start once the recorded total has reached the limit; no file is created in
        // that case.
        if (recordedDurationMillis >= maxDurationMillis) {
            Toast.makeText(this, R.string.recorder_error_maxed_out, Toast.LENGTH_SHORT).show();
            return;
        }

        // Each clip gets a new file so earlier clips, whose paths are already stored in clips, are
        // not overwritten. RecorderCameraListener reads this field when the clip ends.
        viewModel.videoFile = FileUtils.createFile(this, "");

        // record into the new file for at most the remaining duration, then restore the previous limit
        CameraView camera = cameraView;
        File videoFile = viewModel.videoFile;
        int previousMaxDuration = camera.getVideoMaxDuration();
        camera.w.add(new f.v.a.h_2(camera, previousMaxDuration));
        // Caps this clip at the time left: with a 60000 ms limit and 45000 ms recorded, the clip
        // can run for 15000 ms.
        camera.setVideoMaxDuration((int) (maxDurationMillis - recordedDurationMillis));
        camera.s.U0(new s_2.a(), videoFile);
        camera.n.post(new g_2(camera));
    }

    public void stopVideoRecording() {
        CameraView camera = cameraView;
        // Reached from the record button, the timed stop, the song's end and
        // RecorderCameraListener's delayed call, so it can also run after the recording has
        // already ended.
        camera.s.R0();
        camera.n.post(new f.v.a.i_2(camera));
    }

    /**
     * EasyPermissions runs this method again once the permissions requested under code 60608 are
     * granted; the picker's result returns under code 60606.
     */
    @AfterPermissionGranted(60608)
    private void chooseVideoForUpload() {
        // Only MP4 videos are offered.
        Intent intent = AppHelpers.openDocumentIntent(this, new String[]{"video/mp4"});
        startActivityForResult(intent, 60606);
    }

    public void onUploadClick(View v) {
        String[] perms = {Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};

        // With both storage permissions held, the picker opens at once; otherwise it opens only
        // after the grant, through the annotation on chooseVideoForUpload.
        if (AppHelpers.hasPermissions(this, perms)) {
            chooseVideoForUpload();
        } else {
            String permissionCommentAsk = getString(R.string.permission_rationale_upload);

            // Request the permissions
            t.a.a.i.e_2 helper = t.a.a.i.e_2.c(this);
            // Falls back to the helper's generic rationale string when none is given.
            String rationale = permissionCommentAsk == null
                    ? helper.b().getString(R.string.rationale_ask)
                    : permissionCommentAsk;
            String positiveText = helper.b().getString(android.R.string.ok);
            String negativeText = helper.b().getString(android.R.string.cancel);
            // 60608 must match the @AfterPermissionGranted code on chooseVideoForUpload, or the
            // picker would not open after the grant.
            AppHelpers.requestPermissions(new t.a.a.d_2(helper, perms, 60608, rationale, positiveText, negativeText, -1, null));
        }
    }

    public void mergeAndShowResult(List<ClipInfo> clipInfos, Uri audioUri) {
        progressDialog = new e_2(this);
        progressDialog.e(e_2.b.SPIN_INDETERMINATE);
        progressDialog.d(getString(R.string.progress_title));
        progressDialog.c(false);
        progressDialog.f();

        // The joined clips go to a new file. When there is audio, this file is only an
        // intermediate, and outputFile2 becomes the final video.
        File outputFile = FileUtils.createFile(this, "");
        n_2 mergeVideosRequest = buildMergeVideosWork(clipInfos, outputFile);

        l_2 workManager = l_2.d(this);

        LiveData<WorkInfo> workLiveData;

        if (audioUri != null) {
            // merge the joined clips with the audio as a continuation of the first work
            File outputFile2 = FileUtils.createFile(this, "");
            Map<String, String> mergeMap = new HashMap<>();
            // The audio worker gets only strings: the song uri as text, the joined video written
            // by the first request, and the final output path.
            mergeMap.put("audio", audioUri.toString());
            mergeMap.put("video", outputFile.getAbsolutePath());
            mergeMap.put("output", outputFile2.getAbsolutePath());
            d.l0.e_2 mergeData = new d.l0.e_2(mergeMap);
            d.l0.e_2.e(mergeData);

            t_2.a builder = new n_2.a(MergeAudioVideoWorker2.class);
            builder.b.e = mergeData;
            n_2 mergeAudioVideoRequest = (n_2) builder.a();
            // The audio request reads outputFile, so it is queued after the joining request
            // instead of on its own.
            workManager.a(mergeVideosRequest).b(mergeAudioVideoRequest).a();
            workLiveData = workManager.e(mergeAudioVideoRequest.a);
            // Only the audio request's status is watched here. Its success opens the final file,
            // outputFile2.
            workLiveData.f(this, workInfo -> {
                if (workInfo != null && workInfo.getState() == WorkInfo.State.SUCCEEDED) {
                    openFilterScreen(outputFile2);
                } else if (workInfo != null && workInfo.getState().isFinished()) {
                    progressDialog.a();
                    Toast.makeText(this, R.string.error_unknown, Toast.LENGTH_SHORT).show();
                }
            });
        } else {
            // Without audio, the joined file is already the final video.
            workManager.b(mergeVideosRequest);
            workLiveData = workManager.e(mergeVideosRequest.a);
            workLiveData.f(this, workInfo -> {
                if (workInfo != null && workInfo.getState() == WorkInfo.State.SUCCEEDED) {
                    openFilterScreen(outputFile);
                } else if (workInfo != null && workInfo.getState().isFinished()) {
                    progressDialog.a();
                    Toast.makeText(this, R.string.error_unknown, Toast.LENGTH_SHORT).show();
                }
            });
        }
    }

    /**
     * Builds the joining request from the clip paths, in list order, and the output path. It is
     * not queued here.
     */
    public n_2 buildMergeVideosWork(List<ClipInfo> clipInfos, File outputFile) {
        List<String> paths = new ArrayList<>();
        for (ClipInfo info : clipInfos) {
            paths.add(info.path);
        }

        Map<String, Object> mergeMap = new HashMap<>();
        // Paths go in as a String array under "videos", next to the single "output" path.
        mergeMap.put("videos", paths.toArray(new String[0]));
        mergeMap.put("output", outputFile.getAbsolutePath());

        d.l0.e_2 mergeData = new d.l0.e_2(mergeMap);
        d.l0.e_2.e(mergeData);

        t_2.a builder = new n_2.a(MergeVideosWorker2.class);
        builder.b.e = mergeData;
        return (n_2) builder.a();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Code 60606 comes from chooseVideoForUpload: the picked video is copied into an app file
        // and sent to trimming instead of recording.
        if (requestCode == 60606 && resultCode == Activity.RESULT_OK && data != null) {
            File videoFile = FileUtils.copyToFile(this, data.getData(), "");

            Intent resultIntent = new Intent(this, TrimmerActivity.class);
            resultIntent.putExtra("video", videoFile.getAbsolutePath());
            startActivity(resultIntent);

            // finish on selection complete
            finish();
        } else if (requestCode == 60604 && resultCode == Activity.RESULT_OK && data != null) {
            // song_id defaults to 0. Results without a song_file uri are ignored, so the current
            // audio stays.
            int songId = data.getIntExtra("song_id", 0);
            String songName = data.getStringExtra("song_name");
            Uri audioUri = data.getParcelableExtra("song_file");
            if (audioUri != null) {
                setAudioClip(songId, songName, audioUri);
            }
        }

        super.onActivityResult(requestCode, resultCode, data);
    }

    public void openFilterScreen(File outVideoFile) {
        String message = "Finalised recorded video at " + outVideoFile;
        Intent resultIntent = new Intent(this, FilterActivity.class);
        // songId is 0 when no song was picked.
        resultIntent.putExtra("song", viewModel.songId);
        resultIntent.putExtra("video", outVideoFile.getAbsolutePath());
        startActivity(resultIntent);

        // finish on selection complete
        finish();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops the song only if it is playing, then releases the player so it holds no media
        // resources after the screen closes.
        if (mediaPlayer != null) {
            if (mediaPlayer.isPlaying()) {
                mediaPlayer.stop();
            }
            mediaPlayer.release();
            mediaPlayer = null;
        }
    }

    public final void setAudioClip(Integer songId, String songName, Uri audioUri) {
        // A previous player is released before it is replaced, for example when a second song is
        // picked.
        if (mediaPlayer != null) {
            mediaPlayer.release();
        }
        // MediaPlayer.create returns null when it cannot prepare the uri, hence the check below;
        // the uri is still stored for the merge.
        mediaPlayer = MediaPlayer.create(this, audioUri);
        if (mediaPlayer != null) {
            mediaPlayer.setOnCompletionListener(mp -> {
                // When the song ends during a clip, the clip stops too; RecorderCameraListener
                // keeps the button selected only while recording.
                if (recordButton.isSelected()) {
                    stopVideoRecording();
                }
            });
        }

        TextView soundText = findViewById(R.id.sound);
        // Only the song picker supplies both an id and a name. Audio from the starting intent
        // shows a generic label and keeps the previous songId.
        if (songId != null && songName != null) {
            soundText.setText(songName);
            viewModel.songId = songId;
        } else {
            soundText.setText(getString(R.string.audio_from_clip));
        }

        // Stored so that mergeAndShowResult lays this audio over the joined video.
        viewModel.audioUri = audioUri;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // Forward results to the permission helper
        AppHelpers.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }
}
