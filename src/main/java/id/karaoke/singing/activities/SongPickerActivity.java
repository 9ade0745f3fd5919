package id.karaoke.singing.activities;

import android.content.Intent;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.arch.core.executor.ArchTaskExecutor;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.facebook.drawee.view.SimpleDraweeView;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.chip.Chip;

import d.y.g_2;
import d.y.j_2;
import d.y.k_2;

import id.karaoke.singing.utils.AppHelpers;
import id.karaoke.singing.R;
import id.karaoke.singing.data.SongDataSource;
import id.karaoke.singing.data.SongSectionDataSource;
import id.karaoke.singing.data.models.Song;
import id.karaoke.singing.data.models.SongSection;
import id.karaoke.singing.common.LoadState;
import id.karaoke.singing.common.SimpleItemCallback;
import id.karaoke.singing.utils.FileUtils;

import org.apache.commons.io.IOUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;

/**
 * Lets the user either pick a song from a paged list, narrowed by section chips, or browse for any
 * file, then finishes with the choice. Playback in the preview sheet is stopped on collapse and
 * destroy and paused on pause.
 */
public class SongPickerActivity extends AppCompatActivity {
    /**
     * Must match the check in onActivityResult, or browsed files are never returned.
     */
    private static final int PICK_FILE_REQUEST_CODE = 60605;
    public SongPickerViewModel viewModel;

    /**
     * Song is null for browsed files, so the result then carries only "song_file" and callers must
     * not expect "song_id" or "song_name".
     */
    public final void returnResult(Song song, Uri songFile) {
        Intent intent = new Intent();
        if (song != null) {
            intent.putExtra("song_id", song.id);
            intent.putExtra("song_name", song.title);
        }
        intent.putExtra("song_file", songFile);
        setResult(RESULT_OK, intent);
        finish();
    }

    /**
     * Requires a non-null song because its title is read. A null fileUri throws only after the
     * current playback has already been stopped.
     */
    public final void playPreview(Song song, Uri fileUri) {
        View songPreviewSheet = findViewById(R.id.song_preview_sheet);
        // Stop any previous playback.
        p.a.a.a.a().d();
        // Prepare the player for the new file.
        p.a.a.a player = p.a.a.a.a();
        if (fileUri == null) {
            throw new IllegalArgumentException("Uri cannot be null");
        }
        if (p.a.a.a.m == null) {
            p.a.a.a.m = new p.a.a.a();
        }
        p.a.a.a.n = fileUri;
        player.a = new Handler();
        (player.b = new MediaPlayer()).setAudioStreamType(3);
        // Failures here and in prepare are printed; a file that could not be loaded is released
        // and reported, and the sheet stays closed.
        boolean prepared = false;
        try {
            player.b.setDataSource(this, p.a.a.a.n);
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        } catch (SecurityException e) {
            e.printStackTrace();
        } catch (IllegalStateException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            player.b.prepare();
            prepared = true;
        } catch (IllegalStateException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (!prepared) {
            player.d();
            Toast.makeText(this, R.string.error_unknown, Toast.LENGTH_SHORT).show();
            return;
        }
        player.b.setOnCompletionListener(player.l);
        // Bind the play button.
        View playView = songPreviewSheet.findViewById(R.id.play);
        Objects.requireNonNull(playView, "PlayView cannot be null");
        player.d = playView;
        player.i.add(0, new p.a.a.b(player));
        player.d.setOnClickListener(new p.a.a.c_2(player));
        // Bind the pause button.
        View pauseView = songPreviewSheet.findViewById(R.id.pause);
        Objects.requireNonNull(pauseView, "PauseView cannot be null");
        player.e = pauseView;
        player.j.add(0, new p.a.a.d_2(player));
        player.e.setOnClickListener(new p.a.a.e_2(player));
        // Bind the seek bar.
        if ((player.c = (SeekBar) songPreviewSheet.findViewById(R.id.seekbar)) != null) {
            // Duration is in milliseconds and the seek bar uses the same unit: a 3-minute file
            // gives a max of 180000.
            long duration = player.b.getDuration();
            player.c.setMax((int) duration);
            player.c.setProgress(0);
            player.c.setOnSeekBarChangeListener(new p.a.a.f_2(player));
        }
        // Bind the elapsed time.
        player.f = (TextView) songPreviewSheet.findViewById(R.id.start);
        player.e(0);
        // Show the total time.
        if ((player.g = (TextView) songPreviewSheet.findViewById(R.id.end)) != null) {
            StringBuilder totalTimeText = new StringBuilder();
            MediaPlayer mediaPlayer = player.b;
            long totalTime;
            if (mediaPlayer != null) {
                try {
                    totalTime = mediaPlayer.getDuration();
                } catch (IllegalStateException e) {
                    e.printStackTrace();
                    totalTime = 0L;
                } catch (Exception e) {
                    e.printStackTrace();
                    totalTime = 0L;
                }
            } else {
                totalTime = 0L;
            }
            // A negative duration aborts the preview. A zero duration leaves the end label empty
            // instead of showing "00:00".
            if (totalTime < 0L) {
                throw new IllegalArgumentException("Total playback time cannot be negative");
            }
            if (totalTime != 0L) {
                Object[] timeArgs = new Object[2];
                TimeUnit unit = TimeUnit.MILLISECONDS;
                // Seconds are what remains after whole minutes: 125000 ms gives 2 and 125 - 120 =
                // 5, shown as "02:05". Minutes are not capped at 60, so 3723000 ms shows "62:03".
                timeArgs[0] = unit.toMinutes(totalTime);
                timeArgs[1] = unit.toSeconds(totalTime) - TimeUnit.MINUTES.toSeconds(unit.toMinutes(totalTime));
                totalTimeText.append(String.format("%02d:%02d", timeArgs));
            }
            player.g.setText(totalTimeText);
        }
        player.c();
        // Set song title.
        ((TextView) songPreviewSheet.findViewById(R.id.song)).setText(song.title);
        // Select song.
        songPreviewSheet.findViewById(R.id.use).setOnClickListener(v -> returnResult(song, fileUri));
        // Show sheet.
        BottomSheetBehavior.G(songPreviewSheet).K(BottomSheetBehavior.STATE_EXPANDED);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_song_picker);
        // Setup appbar.
        ImageButton headerBack = findViewById(R.id.header_back);
        headerBack.setImageResource(R.drawable.ic_baseline_close_24);
        headerBack.setOnClickListener(v -> finish());
        ((TextView) findViewById(R.id.header_title)).setText(R.string.songs_label);
        findViewById(R.id.header_more).setVisibility(View.GONE);
        // Prepare view model.
        viewModel = new ViewModelProvider(this).get(SongPickerViewModel.class);
        // Prepare list of songs.
        RecyclerView songsView = findViewById(R.id.songs);
        SongAdapter songAdapter = new SongAdapter();
        l.b.a.a.c_2 songsAdapter = new l.b.a.a.c_2(songAdapter);
        songsView.setAdapter(songsAdapter);
        viewModel.songList.f(
                this,
                songs -> songAdapter.submitList((j_2) songs)
        );
        // Monitor swiping to refresh songs.
        SwipeRefreshLayout swipeRefresh = findViewById(R.id.swipe);
        swipeRefresh.setOnRefreshListener(
                () -> {
                    // Invalidate the current data source.
                    viewModel.songPageSource.dataSource.b();
                }
        );
        // Let the user pick an audio file.
        findViewById(R.id.browse).setOnClickListener(
                v -> {
                    if (Build.VERSION.SDK_INT < 19) {
                        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
                        intent.addCategory(Intent.CATEGORY_OPENABLE);
                        intent.setType("*/*");
                        startActivityForResult(Intent.createChooser(intent, "Select Audio"), PICK_FILE_REQUEST_CODE);
                    } else {
                        Intent intent = new Intent(Intent.ACTION_OPEN_DOCUMENT);
                        intent.addCategory(Intent.CATEGORY_OPENABLE);
                        intent.setType("*/*");
                        startActivityForResult(intent, PICK_FILE_REQUEST_CODE);
                    }
                }
        );
        View emptyView = findViewById(R.id.empty);
        View loadingView = findViewById(R.id.loading1);
        viewModel.songPagingData.f(
                this,
                state -> {
                    j_2<Song> songs = viewModel.songList.d();
                    boolean noSongs = songs == null || songs.isEmpty();
                    swipeRefresh.setRefreshing(state == LoadState.LOADING);
                    // The empty view appears only once loading has settled, on success or error,
                    // with nothing loaded. The full-screen loader appears only when there is no
                    // list yet, so a refresh over existing songs shows just the swipe spinner.
                    emptyView.setVisibility(((state == LoadState.LOADED && noSongs) || (state == LoadState.ERROR && noSongs)) ? View.VISIBLE : View.GONE);
                    loadingView.setVisibility((state == LoadState.LOADING && noSongs) ? View.VISIBLE : View.GONE);
                }
        );
        // Prepare list of sections.
        RecyclerView sectionsView = findViewById(R.id.sections);
        // Section chips scroll in a single horizontal row.
        LinearLayoutManager sectionsLayoutManager = new LinearLayoutManager(RecyclerView.HORIZONTAL, false);
        sectionsView.setLayoutManager(sectionsLayoutManager);
        SectionAdapter sectionAdapter = new SectionAdapter();
        l.b.a.a.b sectionsAdapter = new l.b.a.a.b(sectionAdapter);
        sectionsView.setAdapter(sectionsAdapter);
        AppHelpers.setUpOverScroll(sectionsView, 1);
        viewModel.sectionList.f(
                this,
                sections -> sectionAdapter.submitList((j_2) sections)
        );
        // Any change to the selected section ids, including unchecking the last one, reloads the
        // song list.
        viewModel.selectedSectionIds.f(
                this,
                selectedSectionIds -> {
                    // Reload songs for the selected sections.
                    viewModel.songPageSource.dataSource.b();
                }
        );
        // Prepare bottom sheet.
        View songPreviewSheet = findViewById(R.id.song_preview_sheet);
        BottomSheetBehavior songPreviewBehavior = BottomSheetBehavior.G(songPreviewSheet);
        ((TextView) songPreviewSheet.findViewById(R.id.header_title)).setText(R.string.preview_label);
        ImageButton sheetBack = songPreviewSheet.findViewById(R.id.header_back);
        sheetBack.setImageResource(R.drawable.ic_baseline_close_24);
        sheetBack.setOnClickListener(v -> songPreviewBehavior.K(BottomSheetBehavior.STATE_COLLAPSED));
        songPreviewSheet.findViewById(R.id.header_more).setVisibility(View.GONE);
        // Stopping on collapse covers both the close button and dragging the sheet down.
        BottomSheetBehavior.c_2 sheetCallback = new BottomSheetBehavior.c_2() {
            @Override
            public void a(View sheet, float slideOffset) {
            }

            @Override
            public void b(View sheet, int newState) {
                if (newState == BottomSheetBehavior.STATE_COLLAPSED) {
                    // Stop any previous playback.
                    p.a.a.a.a().d();
                }
            }
        };
        // Adds this callback only if that same instance is not already registered.
        if (!songPreviewBehavior.I.contains(sheetCallback)) {
            songPreviewBehavior.I.add(sheetCallback);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The picked content is copied into a file from FileUtils, and the result carries that
        // file's Uri instead of the content Uri. Any exception shows an error and the activity
        // stays open.
        if (requestCode == PICK_FILE_REQUEST_CODE && resultCode == RESULT_OK && data != null) {
            try {
                Uri songUri = data.getData();
                File songFile = FileUtils.createFile(this, "audio");
                try (InputStream songInputStream = getContentResolver().openInputStream(songUri);
                     OutputStream outputStream = new FileOutputStream(songFile)) {
                    IOUtils.copy(songInputStream, outputStream);
                }
                returnResult(null, Uri.fromFile(songFile));
            } catch (Exception e) {
                Toast.makeText(this, R.string.error_unknown, Toast.LENGTH_SHORT).show();
            }
        }
        // Reached for every request, including cancelled picks and other request codes.
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Pause any previous playback.
        p.a.a.a.a().b();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stop any previous playback.
        p.a.a.a.a().d();
    }

    /**
     * Holds the paged song and section lists and the chip selection, so they survive configuration
     * changes.
     */
    public static class SongPickerViewModel extends ViewModel {
        public final SongDataSource.Factory songPageSource;
        public final SongSectionDataSource.Factory sectionPageSource;
        public final LiveData<j_2<Song>> songList;
        public final LiveData<j_2<SongSection>> sectionList;
        public final LiveData<LoadState> songPagingData;
        /**
         * Starts as an empty list, so readers get a non-null value until someone stores null.
         */
        public final MutableLiveData<List<Integer>> selectedSectionIds = new MutableLiveData<>(new ArrayList<>());

        public SongPickerViewModel() {
            super();
            Executor mainExecutor = ArchTaskExecutor.getMainThreadExecutor();
            Executor backgroundExecutor = ArchTaskExecutor.getIOThreadExecutor();

            // The fourth argument is three times the first: 15 * 3 = 45.
            j_2.b songsConfig = new j_2.b(15, 15, true, 15 * 3, Integer.MAX_VALUE);
            songPageSource = new SongDataSource.Factory(selectedSectionIds);
            // Exposes the song factory's state unchanged. The screen reads it to drive the
            // spinner, loader and empty view.
            songPagingData = d.j.b.f_2.q0(
                    songPageSource.state,
                    data -> data
            );
            songList = new g_2<Integer, Song>(
                    backgroundExecutor,
                    null,
                    songPageSource,
                    songsConfig,
                    mainExecutor,
                    backgroundExecutor
            ).b;

            // Sections use the same shape with 100, giving 300.
            j_2.b sectionsConfig = new j_2.b(100, 100, true, 100 * 3, Integer.MAX_VALUE);
            sectionPageSource = new SongSectionDataSource.Factory();
            d.j.b.f_2.q0(
                    sectionPageSource.state,
                    data -> data
            );
            sectionList = new g_2<Integer, SongSection>(
                    backgroundExecutor,
                    null,
                    sectionPageSource,
                    sectionsConfig,
                    mainExecutor,
                    backgroundExecutor
            ).b;
        }
    }

    public class SongAdapter extends k_2 {
        public SongAdapter() {
            // Items count as the same when their ids match.
            super(new SimpleItemCallback<Song>(song -> ((Song) song).id));
        }

        @Override
        public RecyclerView.a0 onCreateViewHolder(ViewGroup parent, int viewType) {
            View rootForReference = LayoutInflater.from(SongPickerActivity.this).inflate(
                    R.layout.item_song,
                    parent,
                    false
            );
            return new SongViewHolder(rootForReference);
        }

        @Override
        public void onBindViewHolder(RecyclerView.a0 holder, int position) {
            SongViewHolder viewHolder = (SongViewHolder) holder;
            Song song = (Song) c.a(position);
            // A null or empty cover falls back to the placeholder image.
            if (TextUtils.isEmpty(song.cover)) {
                viewHolder.coverImage.setActualImageResource(R.drawable.image_placeholder);
            } else {
                viewHolder.coverImage.setImageURI(song.cover);
            }
            viewHolder.titleView.setText(song.title);
            List<String> details = new ArrayList<>();
            if (!TextUtils.isEmpty(song.album)) {
                details.add(song.album);
            }
            if (!TextUtils.isEmpty(song.artist)) {
                details.add(song.artist);
            }
            // Duration is always appended, so the details are never empty. For album "A", no
            // artist and 215 gives "A | 215s".
            details.add(song.duration + "s");
            // Join the details with separators.
            String detailsText = null;
            Iterator<String> iterator = details.iterator();
            if (iterator != null) {
                if (!iterator.hasNext()) {
                    detailsText = "";
                } else {
                    Object first = iterator.next();
                    if (!iterator.hasNext()) {
                        detailsText = Objects.toString(first, "");
                    } else {
                        StringBuilder builder = new StringBuilder(256);
                        if (first != null) {
                            builder.append(first);
                        }
                        while (iterator.hasNext()) {
                            builder.append(" | ");
                            Object next = iterator.next();
                            if (next != null) {
                                builder.append(next);
                            }
                        }
                        detailsText = builder.toString();
                    }
                }
            }
            viewHolder.detailsView.setText(detailsText);
            // The song's file string is parsed as is and passed to the preview, which throws if
            // that yields null.
            viewHolder.itemView.setOnClickListener(v -> playPreview(song, Uri.parse(song.file)));
        }
    }

    public static class SongViewHolder extends RecyclerView.a0 {
        public SimpleDraweeView coverImage;
        public TextView titleView;
        public TextView detailsView;

        public SongViewHolder(View itemView) {
            super(itemView);
            coverImage = (SimpleDraweeView) itemView.findViewById(R.id.icon);
            titleView = (TextView) itemView.findViewById(R.id.title);
            detailsView = (TextView) itemView.findViewById(R.id.details);
        }
    }

    public class SectionAdapter extends k_2 {
        public SectionAdapter() {
            super(new SimpleItemCallback<SongSection>(section -> ((SongSection) section).id));
        }

        @Override
        public RecyclerView.a0 onCreateViewHolder(ViewGroup parent, int viewType) {
            View rootForReference = LayoutInflater.from(SongPickerActivity.this).inflate(
                    R.layout.item_article_section,
                    parent,
                    false
            );
            return new SectionViewHolder(rootForReference);
        }

        @Override
        public void onBindViewHolder(RecyclerView.a0 holder, int position) {
            SectionViewHolder viewHolder = (SectionViewHolder) holder;
            SongSection section = (SongSection) c.a(position);
            viewHolder.sectionChip.setText(section.name);
            List<Integer> selectedSectionIds = viewModel.selectedSectionIds.d();
            // A chip is checked exactly when its section id is in the current selection.
            viewHolder.sectionChip.setOnCheckedChangeListener(null);
            viewHolder.sectionChip.setChecked(selectedSectionIds != null && selectedSectionIds.contains(section.id));
            viewHolder.sectionChip.setOnCheckedChangeListener(
                    (buttonView, isChecked) -> {
                        // Mutates the list held by the LiveData in place, then stores it again.
                        // The store is what notifies observers and triggers the song reload.
                        List<Integer> selectedIds = viewModel.selectedSectionIds.d();
                        selectedIds = (selectedIds == null) ? new ArrayList<>() : selectedIds;
                        if (isChecked) {
                            selectedIds.add(section.id);
                        } else {
                            // Wrapped in Integer so the id is removed by value, not used as a list
                            // index.
                            selectedIds.remove(Integer.valueOf(section.id));
                        }
                        viewModel.selectedSectionIds.k(selectedIds);
                    }
            );
        }
    }

    public static class SectionViewHolder extends RecyclerView.a0 {
        public Chip sectionChip;

        public SectionViewHolder(View itemView) {
            super(itemView);
            sectionChip = (Chip) itemView.findViewById(R.id.chip);
            // Without this, tapping the chip would not toggle it and the checked-change listener
            // would never fire.
            sectionChip.setCheckable(true);
        }
    }
}
