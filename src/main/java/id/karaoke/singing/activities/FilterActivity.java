/*
 * Plays the video at the "video" path through a GPUPlayerView and lets the user choose a filter
 * from a list. The previews in that list use one blurred frame of the video. The chosen filter
 * lives in FilterViewModel, which outlives activity recreation, while the player is rebuilt in
 * every onResume and released and nulled in every onPause. The header close button finishes the
 * screen, and the check button hands off to FilterApplyClickListener.
 */
package id.karaoke.singing.activities;

import android.graphics.Bitmap;
import android.media.ThumbnailUtils;
import android.net.Uri;
import android.os.Bundle;
import android.os.Looper;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.daasuu.gpuv.player.GPUPlayerView;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;

import f.n.b.b.m1.p_2;
import f.n.b.b.m1.q_2;
import f.n.b.b.m1.s_2;
import f.n.b.b.m1.v;
import f.n.b.b.n1.f_2;
import f.n.b.b.w0;
import f.n.b.b.x;
import id.karaoke.singing.utils.AppHelpers;

import id.karaoke.singing.R;

import karaoke.app.core.adapters.FilterAdapter;
import karaoke.app.core.adapters.FilterType;
import karaoke.app.core.listeners.FilterApplyClickListener;
import karaoke.app.core.listeners.FilterSelectedListener;

import java.io.File;
import java.util.concurrent.TimeUnit;

public class FilterActivity extends AppCompatActivity {

    /**
     * The value is 0 when the "song" extra is missing.
     */
    public int songId;
    public String videoPath;
    public FilterViewModel viewModel;
    public w0 player;
    public GPUPlayerView playerView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_filter);

        // Scoped to this activity through ViewModelProvider, so the selected filter survives
        // configuration changes that recreate the activity.
        viewModel = new ViewModelProvider(this).get(FilterViewModel.class);

        songId = getIntent().getIntExtra("song", 0);
        videoPath = getIntent().getStringExtra("video");

        ImageButton closeButton = findViewById(R.id.header_back);
        closeButton.setImageResource(R.drawable.ic_baseline_close_24);
        closeButton.setOnClickListener(view -> finish());
        ((TextView) findViewById(R.id.header_title)).setText(R.string.filters_label);
        ImageButton attachVideoButton = findViewById(R.id.header_more);
        attachVideoButton.setImageResource(R.drawable.ic_baseline_check_24);
        attachVideoButton.setOnClickListener(new FilterApplyClickListener(this));

        // The frame is taken 3 seconds in (3,000,000 microseconds) and cropped to 250 by 250. Each
        // intermediate bitmap is recycled as soon as the next one exists, so only the blurred copy
        // stays in memory.
        Bitmap bitmap = AppHelpers.frameAt(videoPath, TimeUnit.SECONDS.toMicros(3));
        Bitmap bitmapScaled = ThumbnailUtils.extractThumbnail(bitmap, 250, 250);
        bitmap.recycle();
        // A blur radius of 25 is applied. The adapter shares this one blurred bitmap for its
        // previews.
        Bitmap bitmapBlur = AppHelpers.blur(bitmapScaled, 25);
        bitmapScaled.recycle();

        FilterAdapter filterAdapter = new FilterAdapter(this, bitmapBlur);
        filterAdapter.listener = new FilterSelectedListener(this);
        RecyclerView filtersView = findViewById(R.id.filters);
        filtersView.setAdapter(filterAdapter);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Everything is created here rather than in onCreate because onPause releases the player
        // and sets it to null. Each resume therefore needs a fresh one.
        playerView = findViewById(R.id.player);

        f.n.b.b.z renderersFactory = new f.n.b.b.z(this);
        DefaultTrackSelector trackSelector = new DefaultTrackSelector(this);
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

        Looper looper = Looper.myLooper();
        f.n.b.b.l1.h_2.h(!false);
        player = new w0(
                this, renderersFactory, trackSelector, loadControl,
                q_2.i(this), new f.n.b.b.a1.a(f_2.a),
                f_2.a, looper == null ? Looper.getMainLooper() : looper);
        player.t0(2);
        s_2 dataSourceFactory = new s_2(this, getString(R.string.app_name));
        f.n.b.b.i1.z mediaSource = new f.n.b.b.i1.z(Uri.fromFile(new File(videoPath)),
                dataSourceFactory,
                new f.n.b.b.f1.f_2(),
                f.n.b.b.e1.e_2.a,
                new v(), null, 1048576, null);
        // Unlike the duet screen, this player is given true for p0, and o receives true for both
        // flags.
        player.p0(true);
        player.o(mediaSource, true, true);

        // attach the player to the GL view, releasing any player it held before
        w0 previousPlayer = playerView.b;
        if (previousPlayer != null) {
            previousPlayer.a();
            playerView.b = null;
        }
        // Three links are wired: the view's b field, the player's listener set f_4, and the view's
        // inner a.w. playerView.onResume must come after them so the view has a player when it
        // resumes.
        playerView.b = player;
        player.f_4.add(playerView);
        playerView.a.w = player;
        playerView.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
        // The view is paused before the player is released. After this, player is null until the
        // next onResume, so nothing may use it in between.
        playerView.onPause();

        player.p0(false);
        player.j0(true);
        player.a();
        player = null;
    }

    /**
     * The filter starts as FilterType.NONE.
     */
    public static class FilterViewModel extends ViewModel {
        public FilterType filter = FilterType.NONE;
    }
}
