/*
 * Tests the recorder: recording segments with a song chosen in the song picker and merging them,
 * the timer and maximum-length stops, a merge that fails, and a gallery video imported through the
 * trimmer. Time is driven by idling Robolectric's main looper, so recorded lengths follow the
 * idled durations. next and open follow an activity's next started intent into a newly built
 * activity. seconds reads track lengths from mp4 files with mp4parser to check the merged and
 * trimmed outputs.
 */
package id.karaoke.singing;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.slider.Slider;
import com.otaliastudios.cameraview.CameraView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.mp4parser.muxer.Track;
import org.mp4parser.muxer.container.mp4.MovieCreator;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;

import id.karaoke.singing.activities.FilterActivity;
import id.karaoke.singing.activities.RecorderActivity;
import id.karaoke.singing.activities.SongPickerActivity;
import id.karaoke.singing.activities.TrimmerActivity;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.nio.file.StandardCopyOption;
import java.time.Duration;

/**
 * Jobs 25, 27 and the trimmer of 29: segments recorded with a picked song, the song picker, the
 * timer and length limits, a gallery video through the trimmer.
 */
@RunWith(RobolectricTestRunner.class)
public class RecorderTest extends ServerTest {

    /** The intent from starts next, once there, checked to open type. */
    public static Intent next(Activity from, Class<?> type) {
        // Waits until something has been started before reading it, because the start can happen
        // asynchronously.
        await(() -> shadowOf(from).peekNextStartedActivity() != null);
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return intent;
    }

    public static <T extends Activity> T open(Activity from, Class<T> type) {
        // setup runs the activity through create, start and resume, so its views exist on return.
        return Robolectric.buildActivity(type, next(from, type)).setup().get();
    }

    /** The length of a file's video ("vide") or audio ("soun"), in seconds. */
    public static double seconds(String path, String handler) throws IOException {
        // The first track with a matching handler is used, and its duration is divided by the
        // timescale. For example, 90000 units at a timescale of 90000 give 1.0 s.
        for (Track track : MovieCreator.build(path).getTracks()) {
            if (track.getHandler().equals(handler)) {
                return (double) track.getDuration() / track.getTrackMetaData().getTimescale();
            }
        }
        // Returns 0 when no track matches, so a missing audio or video track reads as zero length.
        return 0;
    }

    /** A copy of the camera stand-in's 1 s sample clip. */
    public static File sample() throws IOException {
        File file = File.createTempFile("sample", ".mp4");
        // REPLACE_EXISTING is required because createTempFile has already created the target file.
        Files.copy(Paths.get(CameraView.SAMPLE), file.toPath(), StandardCopyOption.REPLACE_EXISTING);
        return file;
    }

    /** Records for millis, then waits past the recorder's second stop call half a second later. */
    private static void record(RecorderActivity recorder, long millis) {
        recorder.recordButton.performClick();
        // idleFor advances the looper clock by millis, which sets the segment's length. The button
        // stays selected while recording.
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(millis));
        assertTrue(recorder.recordButton.isSelected());
        recorder.recordButton.performClick();
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertFalse(recorder.recordButton.isSelected());
    }

    @Test
    public void segmentsWithAPickedSongMergeAndOpenTheFilters() throws IOException {
        f.s.a.g_2.o("server_token", "token-alice");
        Activity main = launchMain();
        main.findViewById(R.id.record).performClick();
        RecorderActivity recorder = open(main, RecorderActivity.class);

        recorder.findViewById(R.id.sound).performClick();
        SongPickerActivity picker = open(recorder, SongPickerActivity.class);
        RecyclerView songs = picker.findViewById(R.id.songs);
        RecyclerView sections = picker.findViewById(R.id.sections);
        // The picker loads five songs and two sections. Picking the first section narrows the list
        // to two songs.
        await(() -> songs.getChildCount() == 5 && sections.getChildCount() == 2);
        sections.getChildAt(0).performClick();
        await(() -> songs.getChildCount() == 2);
        songs.getChildAt(0).performClick();
        // Before any media info is registered, previewing the song fails with error_unknown.
        assertEquals(picker.getString(R.string.error_unknown), ShadowToast.getTextOfLatestToast());
        // Every source now reports a duration of 60000 ms, so later previews and playback can
        // prepare.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(60000, 0));
        assertEquals("Dangdut Hits | 3s", ((TextView) songs.getChildAt(1).findViewById(R.id.details)).getText().toString());
        songs.getChildAt(0).performClick();
        View sheet = picker.findViewById(R.id.song_preview_sheet);
        sheet.findViewById(R.id.play).performClick();
        // Pressing play is expected to make p.a.a.a.m.b report that it is playing.
        assertTrue(p.a.a.a.m.b.isPlaying());
        sheet.findViewById(R.id.use).performClick();
        // The picker's own intent is used as the request, so the recorder receives the chosen song
        // as its result.
        shadowOf(recorder).receiveResult(picker.getIntent(), Activity.RESULT_OK, shadowOf(picker).getResultIntent());
        assertEquals("Bengawan Solo", ((TextView) recorder.findViewById(R.id.sound)).getText().toString());

        recorder.recordButton.performClick();
        shadowOf(getMainLooper()).idle();
        // Recording starts the song, and stopping the recording stops it again.
        assertTrue(recorder.mediaPlayer.isPlaying());
        recorder.recordButton.performClick();
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertFalse(recorder.mediaPlayer.isPlaying());
        // A second one-second segment is recorded, so two segments go into the merge.
        record(recorder, 1000);
        recorder.findViewById(R.id.done).performClick();
        Intent filters = next(recorder, FilterActivity.class);
        assertEquals(1, filters.getIntExtra("song", 0));
        String merged = filters.getStringExtra("video");
        // The merged video is twice the sample's video length within 1 ms, so both segments are
        // kept whole. The audio matches the video within 50 ms.
        assertEquals(2 * seconds(CameraView.SAMPLE, "vide"), seconds(merged, "vide"), 0.001);
        assertEquals(seconds(merged, "vide"), seconds(merged, "soun"), 0.05);
    }

    @Test
    public void timerAndMaximumLengthStopTheRecording() {
        RecorderActivity recorder = Robolectric.buildActivity(RecorderActivity.class).setup().get();
        View timerSheet = recorder.findViewById(R.id.timer_sheet);
        Slider selection = recorder.findViewById(R.id.selection);
        TextView maximum = recorder.findViewById(R.id.maximum);

        // the timer offers the remaining whole seconds and records until the chosen time
        recorder.findViewById(R.id.timer).performClick();
        // A fresh recorder offers the full 60000 ms, shown as "01:00".
        assertEquals(60000, selection.getMax());
        assertEquals("01:00", maximum.getText().toString());
        // 1500 ms is chosen. After 3 s of idling the recording has stopped on its own at about
        // 1500 ms, within 32 ms.
        selection.setValue(1500);
        timerSheet.findViewById(R.id.header_more).performClick();
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertFalse(recorder.recordButton.isSelected());
        assertEquals(1500, recorder.viewModel.getRecordedDuration(), 32);
        recorder.findViewById(R.id.timer).performClick();
        // The remaining 60000 - 1500 = 58500 ms is offered as 58000, shown as "00:58".
        assertEquals(58000, selection.getMax());
        assertEquals("00:58", maximum.getText().toString());

        // the camera stops at the maximum length, and no more can be recorded
        recorder.recordButton.performClick();
        // 60 s of idling exceeds the remaining 58.5 s, so the camera stops and the total equals
        // MAX_RECORDING_DURATION.
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(60));
        assertFalse(recorder.recordButton.isSelected());
        assertEquals(Constants.MAX_RECORDING_DURATION, recorder.viewModel.getRecordedDuration());
        // Once full, another tap shows the maxed-out toast, and the timer no longer opens its
        // sheet.
        recorder.recordButton.performClick();
        assertEquals(recorder.getString(R.string.recorder_error_maxed_out), ShadowToast.getTextOfLatestToast());
        recorder.findViewById(R.id.timer).performClick();
        assertEquals(View.GONE, timerSheet.getVisibility());

        // a clip that can't be read fails the merge, which closes the progress with an error
        recorder.viewModel.clips.get(0).path = "missing.mp4";
        recorder.findViewById(R.id.done).performClick();
        // A closed progress dialog marks the end of the failed merge, after which its error toast
        // is checked.
        await(() -> !recorder.progressDialog.dialog.isShowing());
        assertEquals(recorder.getString(R.string.error_unknown), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void galleryVideoIsAskedForThenTrimmed() throws IOException {
        RecorderActivity recorder = Robolectric.buildActivity(RecorderActivity.class).setup().get();
        String[] storage = {"android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE"};
        recorder.findViewById(R.id.upload).performClick();
        // Upload first asks for both storage permissions before it picks anything.
        assertArrayEquals(storage, shadowOf(recorder).getLastRequestedPermission().requestedPermissions);
        // Activities started earlier are cleared, so the next one read is the picker started after
        // the grant.
        shadowOf(recorder).clearNextStartedActivities();
        shadowOf(recorder.getApplication()).grantPermissions(storage);
        // The grant is sent by hand with request code 60608, and each 0 is PERMISSION_GRANTED.
        recorder.onRequestPermissionsResult(60608, storage, new int[]{0, 0});
        Intent pick = shadowOf(recorder).getNextStartedActivity();
        assertEquals("video/mp4", pick.getType());
        shadowOf(recorder).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(sample())));

        TrimmerActivity trimmer = open(recorder, TrimmerActivity.class);
        ((Slider) trimmer.findViewById(R.id.end)).setValue(500);
        trimmer.findViewById(R.id.header_more).performClick();
        assertEquals(0.5, seconds(next(trimmer, FilterActivity.class).getStringExtra("video"), "vide"), 0.05);
    }
}
