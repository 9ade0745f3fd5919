/*
 * Plays a picked video while two sliders choose where to start and end. Then every track of the
 * file is cut to that range on a background thread, and the new file goes to FilterActivity.
 * onCreate parses the file to find its longest track in milliseconds, which bounds both sliders.
 * trim parses the file again, since onCreate keeps no Movie. Slider values are milliseconds while
 * the cut takes seconds, and Constants.MAX_RECORDING_DURATION, in milliseconds, caps the length in
 * both places.
 */
package id.karaoke.singing.activities;

import android.content.Intent;
import android.os.Bundle;
import android.widget.ImageButton;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.material.slider.Slider;

import id.karaoke.singing.Constants;
import id.karaoke.singing.utils.FileUtils;
import id.karaoke.singing.utils.TimeUtils;

import id.karaoke.singing.R;
import id.karaoke.singing.workers.MergeAudioVideoWorker2;
import id.karaoke.singing.workers.MergeVideosWorker2;

import org.mp4parser.muxer.Movie;
import org.mp4parser.muxer.Track;
import org.mp4parser.muxer.container.mp4.MovieCreator;

import java.io.File;
import java.io.IOException;

/**
 * Cuts a video picked from the gallery ("video", a file path) to the chosen start and end, at most
 * the recording limit long, then opens the filters with the result as the recorder does.
 */
public class TrimmerActivity extends AppCompatActivity {

    /**
     * The file path from the intent; each movie() call parses it anew.
     */
    public String videoPath;
    public Slider startSlider;
    public Slider endSlider;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_trimmer);
        videoPath = getIntent().getStringExtra("video");

        ImageButton closeButton = findViewById(R.id.header_back);
        closeButton.setImageResource(R.drawable.ic_baseline_close_24);
        closeButton.setOnClickListener(v -> finish());
        ((TextView) findViewById(R.id.header_title)).setText(R.string.trimmer_label);
        ImageButton doneButton = findViewById(R.id.header_more);
        doneButton.setImageResource(R.drawable.ic_baseline_check_24);
        // trim parses and writes files, so it runs off the main thread.
        doneButton.setOnClickListener(v -> new Thread(this::trim).start());

        VideoView videoView = findViewById(R.id.video);
        videoView.setVideoPath(videoPath);
        videoView.start();

        // Track durations are in timescale units, and times 1000 over timescale gives
        // milliseconds: 900000 units at timescale 90000 give 10000 ms. Multiplying first keeps
        // precision in the integer division. The longest track decides, so the sliders span the
        // whole file.
        long duration = 0;
        for (Track track : movie().getTracks()) {
            duration = Math.max(duration, track.getDuration() * 1000 / track.getTrackMetaData().getTimescale());
        }
        startSlider = findViewById(R.id.start);
        endSlider = findViewById(R.id.end);
        for (Slider slider : new Slider[]{startSlider, endSlider}) {
            slider.setLabelFormatter(value -> TimeUtils.formatDuration((long) value));
            slider.setValueTo(duration);
        }
        // The end starts at the whole video or the recording limit, whichever is shorter, so the
        // initial range is already within the limit.
        endSlider.setValue(Math.min(duration, Constants.MAX_RECORDING_DURATION));
    }

    /** Cuts every track from the start to the end, no later than the start plus the limit. */
    public void trim() {
        // Sliders hold milliseconds and the cut takes seconds. With start 5000, end 90000 and a
        // limit of 60000, end becomes min(90.0, 65.0) = 65.0 s.
        double start = startSlider.getValue() / 1000.0;
        double end = Math.min(endSlider.getValue() / 1000.0, start + Constants.MAX_RECORDING_DURATION / 1000.0);
        File output = FileUtils.createFile(this, "");
        Movie trimmed = new Movie();
        // Every track is cut with the same start and end seconds.
        for (Track track : movie().getTracks()) {
            trimmed.addTrack(MergeAudioVideoWorker2.cut(track, start, end));
        }
        try {
            MergeVideosWorker2.write(trimmed, output.getAbsolutePath());
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        // Starting the next screen and finishing must run on the main thread, not on the thread
        // trim runs on.
        runOnUiThread(() -> {
            startActivity(new Intent(this, FilterActivity.class).putExtra("video", output.getAbsolutePath()));
            finish();
        });
    }

    /**
     * A read failure is rethrown unchecked.
     */
    private Movie movie() {
        try {
            return MovieCreator.build(videoPath);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }
}
