/*
 * Extends the recorder screen for duets. It hides the sound, speed and filter controls, plays the
 * video named by the "video" intent extra in a small player in the corner, and ties that player to
 * recording through the onRecordingStarted and onRecordingStopped hooks. The activity adds itself
 * as a listener on the player. Every callback except B forwards unchanged to f.n.b.b.a1.b, while B
 * sets playbackEnded and stops recording when the state is 4. When clips are merged, two work
 * requests are built: one joins the recorded clips and one combines that result with the source
 * video. The second is watched by a DuetMergeObserver that holds a progress dialog.
 */
package id.karaoke.singing.activities;

import android.net.Uri;
import android.os.Bundle;
import android.os.Looper;
import android.util.Size;
import android.view.Surface;
import android.view.View;
import android.widget.RelativeLayout;

import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.metadata.Metadata;
import com.google.android.exoplayer2.source.TrackGroupArray;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.google.android.exoplayer2.ui.PlayerView;

import d.l0.n_2;
import d.l0.t_2;
import d.l0.w.l_2;

import f.n.b.b.a0;
import f.n.b.b.l1.h_2;
import f.n.b.b.m1.p_2;
import f.n.b.b.m1.q_2;
import f.n.b.b.m1.s_2;
import f.n.b.b.m1.v;
import f.n.b.b.n0;
import f.n.b.b.n1.f_2;
import f.n.b.b.w0;
import f.n.b.b.x;
import f.n.b.b.z;
import f.s.a.e_2;

import id.karaoke.singing.utils.AppHelpers;
import id.karaoke.singing.R;
import id.karaoke.singing.utils.FileUtils;
import id.karaoke.singing.workers.MergeDuetVideosWorker;

import karaoke.app.core.listeners.DuetMergeObserver;

import java.io.File;
import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DuetRecorderActivity extends RecorderActivity implements f.n.b.b.a1.c_2 {

    /**
     * Built in onCreate and finished with in onDestroy. Only onRecordingStarted passes true to p0;
     * every other call in this class passes false.
     */
    public w0 player;
    /**
     * The source duet video from the intent. Its path is used both to size the corner player and
     * as the "original" merge input.
     */
    public Uri videoUri;
    /**
     * Set by B when the player reports state 4 and never cleared. After that, onRecordingStarted
     * no longer passes true to p0 for the rest of this activity's life.
     */
    public boolean playbackEnded;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // These controls belong to the shared recorder layout and have no use for a duet, so they
        // are hidden rather than removed.
        findViewById(R.id.sound).setVisibility(View.GONE);
        findViewById(R.id.speed).setVisibility(View.GONE);
        findViewById(R.id.filter).setVisibility(View.GONE);

        // getParcelableExtra returns null when the extra is missing, and the getPath call just
        // below would then throw a NullPointerException. The caller must always supply "video".
        videoUri = getIntent().getParcelableExtra("video");
        // The bounding box is 150 dp square, converted to pixels for the current display density.
        // fitInside receives the video's own dimensions read from the file path.
        Size size = AppHelpers.fitInside(
                AppHelpers.videoSize(videoUri.getPath()),
                new Size(
                        AppHelpers.dpToPx(getResources(), 150),
                        AppHelpers.dpToPx(getResources(), 150)
                )
        );
        // The view keeps the fitted pixel size, is pinned to the parent's end edge, and gets a 10
        // dp margin on every side so it floats in the corner over the camera preview.
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(size.getWidth(), size.getHeight());
        layoutParams.addRule(RelativeLayout.ALIGN_PARENT_END);
        layoutParams.setMargins(
                AppHelpers.dpToPx(getResources(), 10),
                AppHelpers.dpToPx(getResources(), 10),
                AppHelpers.dpToPx(getResources(), 10),
                AppHelpers.dpToPx(getResources(), 10)
        );

        PlayerView playerView = findViewById(R.id.player);
        playerView.setLayoutParams(layoutParams);

        z renderersFactory = new z(this);
        DefaultTrackSelector trackSelector = new DefaultTrackSelector(this);
        // Built with the same arguments as the player in FilterActivity.
        x loadControl = new x(
                new p_2(true, 65536, 0),
                15000,
                50000,
                50000,
                2500,
                5000,
                -1,
                true,
                0,
                false
        );

        // Uses the calling thread's Looper and falls back to the main looper when the thread has
        // none. onCreate runs on the main thread, so the player is normally bound there.
        Looper looper = Looper.myLooper();
        h_2.h(!false);
        player = new w0(
                this, renderersFactory, trackSelector, loadControl,
                q_2.i(this), new f.n.b.b.a1.a(f_2.a),
                f_2.a, looper == null ? Looper.getMainLooper() : looper);
        // register this activity for the player's analytics callbacks
        player.w();
        player.m.a.add(this);
        // The app name string is passed in with the context when building the data source factory.
        s_2 dataSourceFactory = new s_2(this, getString(R.string.app_name));
        f.n.b.b.i1.z mediaSource = new f.n.b.b.i1.z(videoUri, dataSourceFactory,
                new f.n.b.b.f1.f_2(), f.n.b.b.e1.e_2.a, new v(), null, 1048576, null);
        // Called with false before the source is attached, so the duet video does not start on its
        // own. Only the start of a recording passes true.
        player.p0(false);
        player.o(mediaSource, false, false);
        playerView.setPlayer(player);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_recorder_duet;
    }

    @Override
    public void onRecordingStarted() {
        // Once the duet video has finished, starting another recording leaves the player alone
        // instead of passing true to p0 again.
        if (!playbackEnded) {
            player.p0(true);
        }
    }

    @Override
    public void onRecordingStopped() {
        player.p0(false);
    }

    /**
     * Replaces the inherited merge with a two-step one. The recorded clips go into recordedVideo
     * first, and then that file is combined with videoUri into resultVideo, which
     * DuetMergeObserver receives along with the dialog.
     */
    @Override
    public void mergeAndShowResult(List<ClipInfo> clips, Uri resultUri) {
        // The dialog uses the indeterminate spin style and the progress_title text. It is set up
        // and shown before any work is queued, so it is already visible when the observer starts
        // reporting.
        e_2 progressDialog = new e_2(this);
        progressDialog.e(e_2.b.SPIN_INDETERMINATE);
        progressDialog.d(getString(R.string.progress_title));
        progressDialog.c(false);
        progressDialog.f();

        // Two separate new .mp4 files are created. This one receives the joined clips from the
        // inherited buildMergeVideosWork, and the later one receives the final duet.
        File recordedVideo = FileUtils.createFile(this, ".mp4");
        n_2 mergeVideosWork = buildMergeVideosWork(clips, recordedVideo);

        File resultVideo = FileUtils.createFile(this, ".mp4");
        // All three values are absolute file paths. "original" is the source duet video,
        // "recorded" is the file given to the first request, and "output" is the file handed to
        // DuetMergeObserver.
        Map<String, Object> inputMap = new HashMap<>();
        inputMap.put("original", videoUri.getPath());
        inputMap.put("recorded", recordedVideo.getAbsolutePath());
        inputMap.put("output", resultVideo.getAbsolutePath());
        d.l0.e_2 inputData = new d.l0.e_2(inputMap);
        d.l0.e_2.e(inputData);
        // The request targets MergeDuetVideosWorker and carries inputData.
        t_2.a requestBuilder = new n_2.a(MergeDuetVideosWorker.class);
        requestBuilder.b.e = inputData;
        n_2 mergeDuetVideosWork = (n_2) requestBuilder.a();

        // mergeVideosWork is passed to the work manager first and mergeDuetVideosWork second. The
        // "recorded" path names the file the first request is built to produce.
        l_2 workManager = l_2.d(this);
        workManager
                .a(mergeVideosWork)
                .b(mergeDuetVideosWork)
                .a();
        // Only the second request is looked up through its field a, so the observer tracks the
        // final duet merge. Binding with this ties the observer to the activity.
        workManager
                .e(mergeDuetVideosWork.a)
                .f(this, new DuetMergeObserver(this, progressDialog, resultVideo));
    }


    @Override
    public void onPause() {
        // Passes false to p0, as onRecordingStopped does, so the player does not stay active while
        // the screen is hidden.
        super.onPause();
        player.p0(false);
    }

    @Override
    public void onDestroy() {
        // After these three calls the player is not touched again. The field still refers to it
        // but is not cleared.
        super.onDestroy();
        player.p0(false);
        player.j0(false);
        player.a();
    }

    /**
     * From here to the end of the class, every callback except B passes its arguments unchanged to
     * the matching static default in f.n.b.b.a1.b, with this as the listener. Only B adds
     * behaviour of its own.
     */
    @Override
    public void A(f.n.b.b.a1.c_2.a eventTime, int reason) {
        f.n.b.b.a1.b.z(this, eventTime, reason);
    }

    @Override
    public void B(f.n.b.b.a1.c_2.a eventTime, boolean playWhenReady, int playbackState) {
        // state 4: playback has reached the end
        if (playbackState == 4) {
            // The flag is set before recording stops, so a later onRecordingStarted will not pass
            // true to p0 for a video that has already ended. playWhenReady is ignored here.
            playbackEnded = true;
            stopVideoRecording();
        }
    }

    @Override
    public void C(f.n.b.b.a1.c_2.a eventTime) {
        f.n.b.b.a1.b.q(this, eventTime);
    }

    @Override
    public void F(f.n.b.b.a1.c_2.a eventTime, TrackGroupArray trackGroups, f.n.b.b.k1.g_2 trackSelections) {
        f.n.b.b.a1.b.F(this, eventTime, trackGroups, trackSelections);
    }

    @Override
    public void H(f.n.b.b.a1.c_2.a eventTime, f.n.b.b.i1.x.c_2 mediaLoadData) {
        f.n.b.b.a1.b.h(this, eventTime, mediaLoadData);
    }

    @Override
    public void I(f.n.b.b.a1.c_2.a eventTime, int width, int height) {
        f.n.b.b.a1.b.D(this, eventTime, width, height);
    }

    @Override
    public void K(f.n.b.b.a1.c_2.a eventTime, boolean isLoading) {
        f.n.b.b.a1.b.C(this, eventTime, isLoading);
    }

    @Override
    public void L(f.n.b.b.a1.c_2.a eventTime, boolean isPlaying) {
        f.n.b.b.a1.b.j(this, eventTime, isPlaying);
    }

    @Override
    public void M(f.n.b.b.a1.c_2.a eventTime, int timeline, long position) {
        f.n.b.b.a1.b.i(this, eventTime, timeline, position);
    }

    @Override
    public void N(f.n.b.b.a1.c_2.a eventTime) {
        f.n.b.b.a1.b.p(this, eventTime);
    }

    @Override
    public void P(f.n.b.b.a1.c_2.a eventTime, int shuffleModeEnabled) {
        f.n.b.b.a1.b.E(this, eventTime, shuffleModeEnabled);
    }

    @Override
    public void Q(f.n.b.b.a1.c_2.a eventTime, f.n.b.b.i1.x.b loadEventInfo, f.n.b.b.i1.x.c_2 mediaLoadData) {
        f.n.b.b.a1.b.n(this, eventTime, loadEventInfo, mediaLoadData);
    }

    @Override
    public void T(f.n.b.b.a1.c_2.a eventTime) {
        f.n.b.b.a1.b.B(this, eventTime);
    }

    @Override
    public void U(f.n.b.b.a1.c_2.a eventTime, Surface surface) {
        f.n.b.b.a1.b.y(this, eventTime, surface);
    }

    @Override
    public void W(f.n.b.b.a1.c_2.a eventTime, int trackType, f.n.b.b.d1.d_2 decoderCounters) {
        f.n.b.b.a1.b.d(this, eventTime, trackType, decoderCounters);
    }

    @Override
    public void X(f.n.b.b.a1.c_2.a eventTime) {
        f.n.b.b.a1.b.x(this, eventTime);
    }

    @Override
    public void Z(f.n.b.b.a1.c_2.a eventTime, int state) {
        f.n.b.b.a1.b.a(this, eventTime, state);
    }

    @Override
    public void a0(f.n.b.b.a1.c_2.a eventTime, a0 playbackParameters) {
        f.n.b.b.a1.b.u(this, eventTime, playbackParameters);
    }

    @Override
    public void b(f.n.b.b.a1.c_2.a eventTime, int trackType, long totalBytesLoaded, long bitrateEstimate) {
        f.n.b.b.a1.b.c(this, eventTime, trackType, totalBytesLoaded, bitrateEstimate);
    }

    @Override
    public void e(f.n.b.b.a1.c_2.a eventTime, int period, int position, int mediaItemIndex, float pixelWidthHeightRatio) {
        f.n.b.b.a1.b.G(this, eventTime, period, position, mediaItemIndex, pixelWidthHeightRatio);
    }

    @Override
    public void f(f.n.b.b.a1.c_2.a eventTime, f.n.b.b.i1.x.b loadEventInfo, f.n.b.b.i1.x.c_2 mediaLoadData) {
        f.n.b.b.a1.b.l(this, eventTime, loadEventInfo, mediaLoadData);
    }

    @Override
    public void h(f.n.b.b.a1.c_2.a eventTime, f.n.b.b.i1.x.b loadEventInfo, f.n.b.b.i1.x.c_2 mediaLoadData) {
        f.n.b.b.a1.b.k(this, eventTime, loadEventInfo, mediaLoadData);
    }

    @Override
    public void i(f.n.b.b.a1.c_2.a eventTime, int state, Format format) {
        f.n.b.b.a1.b.g(this, eventTime, state, format);
    }

    @Override
    public void j(f.n.b.b.a1.c_2.a eventTime) {
        f.n.b.b.a1.b.A(this, eventTime);
    }

    @Override
    public void m(f.n.b.b.a1.c_2.a eventTime, int trackType, String decoderName, long initializationDurationMs) {
        f.n.b.b.a1.b.f(this, eventTime, trackType, decoderName, initializationDurationMs);
    }

    @Override
    public void p(f.n.b.b.a1.c_2.a eventTime, int state) {
        f.n.b.b.a1.b.w(this, eventTime, state);
    }

    @Override
    public void r(f.n.b.b.a1.c_2.a eventTime, int state) {
        f.n.b.b.a1.b.t(this, eventTime, state);
    }

    @Override
    public void s(f.n.b.b.a1.c_2.a eventTime, n0 error) {
        f.n.b.b.a1.b.s(this, eventTime, error);
    }

    @Override
    public void t(f.n.b.b.a1.c_2.a eventTime, boolean isLoading) {
        f.n.b.b.a1.b.o(this, eventTime, isLoading);
    }

    @Override
    public void u(f.n.b.b.a1.c_2.a eventTime, int trackType, long totalBytesLoaded, long bitrateEstimate) {
        f.n.b.b.a1.b.b(this, eventTime, trackType, totalBytesLoaded, bitrateEstimate);
    }

    @Override
    public void w(f.n.b.b.a1.c_2.a eventTime, f.n.b.b.i1.x.b loadEventInfo, f.n.b.b.i1.x.c_2 mediaLoadData, IOException error, boolean wasCanceled) {
        f.n.b.b.a1.b.m(this, eventTime, loadEventInfo, mediaLoadData, error, wasCanceled);
    }

    @Override
    public void y(f.n.b.b.a1.c_2.a eventTime, int trackType, f.n.b.b.d1.d_2 decoderCounters) {
        f.n.b.b.a1.b.e(this, eventTime, trackType, decoderCounters);
    }

    @Override
    public void z(f.n.b.b.a1.c_2.a eventTime, Metadata metadata) {
        f.n.b.b.a1.b.r(this, eventTime, metadata);
    }
}
