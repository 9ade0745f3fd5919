/*
 * Checks the sing sheet on a feed clip and the duet recorder that follows. sing signs in, moves
 * the feed pager, opens the duet/solo sheet and taps one choice, returning the intent for the next
 * screen through RecorderTest.next. The duet test builds DuetRecorderActivity from that intent,
 * uses click to press record and advance the main looper so recording runs against the original's
 * playback, and then inspects the merged file with mp4parser, using RecorderTest.seconds for track
 * lengths.
 */
package id.karaoke.singing;

import static android.os.Looper.getMainLooper;
import static id.karaoke.singing.RecorderTest.next;
import static id.karaoke.singing.RecorderTest.seconds;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.otaliastudios.cameraview.CameraView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.mp4parser.muxer.Track;
import org.mp4parser.muxer.container.mp4.MovieCreator;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.ui.handlers.ClipFragment;

import id.karaoke.singing.utils.AppHelpers;
import id.karaoke.singing.activities.DuetRecorderActivity;
import id.karaoke.singing.activities.FilterActivity;
import id.karaoke.singing.activities.MainActivity;
import id.karaoke.singing.activities.RecorderActivity;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.Duration;

/**
 * Job 26 and the duet/solo sheet of job 9: a feed clip's duet and solo buttons, the duet recorder
 * following the original, and the duet merge.
 */
@RunWith(RobolectricTestRunner.class)
public class DuetTest extends ServerTest {

    /** Presses the clip page's duet/solo button, then the sheet's button, and waits for the screen it opens. */
    private static Intent sing(int position, int button, Class<?> type) {
        // Both the duet and solo paths need a signed-in user; the signed-out case is tested
        // separately.
        f.s.a.g_2.o("server_token", "token-alice");
        MainActivity activity = launchMain();
        feed(activity).pager.setCurrentItem(position);
        await(() -> page(activity).getView() != null);
        ((ClipFragment) page(activity)).getView().findViewById(R.id.sing).performClick();
        View sheet = activity.findViewById(R.id.duet_solo_sheet);
        assertEquals(View.VISIBLE, sheet.getVisibility());
        sheet.findViewById(button).performClick();
        // The sheet hides as soon as a choice is made.
        assertEquals(View.GONE, sheet.getVisibility());
        return next(activity, type);
    }

    /**
     * Returns the first sample of the first track whose handler is soun, or null when there is
     * none; ByteBuffer equality compares the remaining bytes, so two files match when their first
     * audio samples are identical.
     */
    private static ByteBuffer firstAudioSample(String path) throws IOException {
        for (Track track : MovieCreator.build(path).getTracks()) {
            if (track.getHandler().equals("soun")) {
                return track.getSamples().get(0).asByteBuffer();
            }
        }
        return null;
    }

    private static void click(DuetRecorderActivity duet, long millis) {
        duet.recordButton.performClick();
        // Each press is followed by idling the main looper for millis, so playback and timer
        // callbacks scheduled up to then run.
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    @Test
    public void duetFollowsTheOriginalEndsWithItAndMerges() throws IOException {
        Intent intent = sing(0, R.id.duet, DuetRecorderActivity.class);
        String original = ((Uri) intent.getParcelableExtra("video")).getPath();
        // The duet intent's video uri points to a local copy equal to the server's clip-6.mp4.
        assertArrayEquals(server.media.get("clip-6.mp4"), Files.readAllBytes(Paths.get(original)));
        DuetRecorderActivity duet = Robolectric.buildActivity(DuetRecorderActivity.class, intent).setup().get();
        // 180x320 fits 150dp high
        assertEquals(duet.findViewById(R.id.player).getLayoutParams().height, AppHelpers.dpToPx(duet.getResources(), 150));

        // the original plays while recording, pauses with it, and its end (1 s) stops the recording
        click(duet, 400);
        assertTrue(duet.player.playWhenReady);
        click(duet, 1000);
        assertFalse(duet.player.playWhenReady);
        click(duet, 2000);
        assertFalse(duet.recordButton.isSelected());
        // Recording ran 400 ms before the pause, then the remaining 600 ms of the 1 s original
        // after resuming, so about 1000 ms were recorded, within 40 ms.
        assertEquals(1000, duet.viewModel.getRecordedDuration(), 40);
        // once ended, a new recording leaves it stopped
        click(duet, 100);
        assertFalse(duet.player.playWhenReady);
        click(duet, 1000);

        duet.findViewById(R.id.done).performClick();
        String merged = next(duet, FilterActivity.class).getStringExtra("video");
        // The merged video track must be three times the length of the camera sample's video
        // track, within a millisecond.
        assertEquals(3 * seconds(CameraView.SAMPLE, "vide"), seconds(merged, "vide"), 0.001);
        // The merged file's audio starts with the original's first audio sample.
        assertEquals(firstAudioSample(original), firstAudioSample(merged));
    }

    @Test
    public void soloOpensTheRecorderWithTheClipsSong() throws IOException {
        Uri audio = sing(1, R.id.solo, RecorderActivity.class).getParcelableExtra("audio");
        // Solo gives the recorder an audio uri that points to a local copy equal to the server's
        // song.m4a.
        assertArrayEquals(server.media.get("song.m4a"), Files.readAllBytes(Paths.get(audio.getPath())));
    }

    @Test
    public void signedOutDuetButtonOpensTheLoginSheet() {
        MainActivity activity = launchMain();
        ((ClipFragment) page(activity)).getView().findViewById(R.id.sing).performClick();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.login_sheet).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.duet_solo_sheet).getVisibility());
    }
}
