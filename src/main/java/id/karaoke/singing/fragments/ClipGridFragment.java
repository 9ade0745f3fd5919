/*
 * Shows a paged, three-column grid of clips, with an optional title header and banner ad. B0 reads
 * the fragment arguments and creates a ClipGridViewModel through its factory. onViewCreated then
 * binds the header, the list and the refresh, empty and loading views to that view model's
 * LiveData, so it needs viewModel set by B0 first. The view model turns the params bundle into a
 * ClipSources.ClipDataSourceFactory, from which both the clip pages and the load state are
 * derived.
 */
package id.karaoke.singing.fragments;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.arch.core.executor.ArchTaskExecutor;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.facebook.drawee.view.SimpleDraweeView;

import d.j.b.f_2;
import d.y.g_2;
import d.y.j_2;
import d.y.k_2;

import id.karaoke.singing.utils.AppHelpers;
import id.karaoke.singing.ads.BannerAd;
import id.karaoke.singing.common.SimpleItemCallback;
import id.karaoke.singing.common.LoadState;
import karaoke.app.core.sources.ClipSources;
import karaoke.app.core.util.CountFormatter;
import app.ui.handlers.ClipGridValueForwarder;
import karaoke.app.core.handlers.ClipItemClickListener;
import app.ui.handlers.ClipGridClickListener;
import karaoke.app.core.handlers.ClipGridRefreshListener;
import karaoke.app.core.handlers.ClipGridStateObserver;
import app.ui.handlers.DraftPathMapper;
import app.ui.handlers.BannerViewListener;
import karaoke.app.core.handlers.ClipItemCallback;

import id.karaoke.singing.R;
import id.karaoke.singing.data.models.Advertisement;
import id.karaoke.singing.data.models.Clip;

import java.util.concurrent.Executor;

public class ClipGridFragment extends Fragment {

    public static final int DEFAULT_VALUE = 0;

    /**
     * Filter bundle handed to the data source factory; B0 replaces a missing one with
     * Bundle.EMPTY, so it is never null afterwards.
     */
    public Bundle params;
    public String title;
    /**
     * True only when the arguments asked for ads; adBanner can still be null if no matching
     * advertisement exists.
     */
    public boolean showAds;
    public ClipGridViewModel viewModel;
    public BannerAd adBanner;

    @Override
    public void B0(Bundle savedInstanceState) {
        super.B0(savedInstanceState);
        // Without arguments, title stays null, showAds stays false and params falls back to the
        // empty bundle, so the grid still loads with no header title and no ads.
        Bundle args = this.k;
        if (args != null) {
            params = args.getBundle("params");
            title = args.getString("title");
            showAds = c1().getBoolean("ads", false);
            if (showAds) {
                // Looked up with the keys "grid" and "banner"; a null result leaves adBanner null,
                // which onViewCreated checks before showing.
                Advertisement advertisement = AppHelpers.findAdvertisement("grid", "banner");
                if (advertisement != null) adBanner =  new BannerAd(advertisement);
            }
        }
        if (params == null) params = Bundle.EMPTY;
        ClipGridViewModel.ClipGridViewModelFactory viewModelFactory =
                new ClipGridViewModel.ClipGridViewModelFactory(params);
        // ViewModelProvider returns the instance already stored for this fragment when one exists,
        // so the factory, and with it params, only matters the first time.
        viewModel = new ViewModelProvider(this, viewModelFactory).get(ClipGridViewModel.class);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_clip_grid, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        int idHeaderMore;
        // With no title the whole header view is hidden; otherwise the back button and title are
        // set up and only the more button is hidden. Either way exactly one view becomes GONE.
        if (TextUtils.isEmpty(title)) {
            idHeaderMore = R.id.header;
        } else {
            view.findViewById(R.id.header_back).setOnClickListener(new ClipGridClickListener(this));
            ((TextView) view.findViewById(R.id.header_title)).setText(title);
            idHeaderMore = R.id.header_more;
        }
        view.findViewById(idHeaderMore).setVisibility(View.GONE);

        RecyclerView clipList = view.findViewById(R.id.clips);
        ClipGridAdapter adapter = new ClipGridAdapter();
        // The RecyclerView gets the adapter inside an l.b.a.a.b wrapper, while
        // ClipGridValueForwarder below feeds pages to the inner adapter itself.
        clipList.setAdapter(new l.b.a.a.b(adapter));
        clipList.setLayoutManager(new GridLayoutManager(d1(), 3));

        viewModel.clips.observe(p0(), new ClipGridValueForwarder(adapter));

        SwipeRefreshLayout swipe = view.findViewById(R.id.swipe);
        swipe.setOnRefreshListener(new ClipGridRefreshListener(this));
        View empty = view.findViewById(R.id.empty);
        View loading = view.findViewById(R.id.loading);
        // The swipe, empty and loading views all go to one observer, so this screen's load-state
        // display is decided in ClipGridStateObserver.
        viewModel.networkState.observe(p0(), new ClipGridStateObserver(this, swipe, empty, loading));

        // Both checks are needed: showAds can be true while no banner advertisement was found.
        if (showAds) if (adBanner != null) adBanner.show(d1(), new BannerViewListener(view));
    }

    public static class ClipGridViewModel extends ViewModel {

        public final ClipSources.ClipDataSourceFactory repository;
        public final LiveData<j_2<Clip>> clips;
        public final LiveData<LoadState> networkState;

        public ClipGridViewModel(Bundle params) {
            Executor ioExecutor = ArchTaskExecutor.getIOThreadExecutor();
            // Same arguments CommentsViewModel writes as 15, 15, true, 15 * 3, Integer.MAX_VALUE.
            j_2.b config = new j_2.b(15, 15,
                    true, 45, Integer.MAX_VALUE);
            repository = new ClipSources.ClipDataSourceFactory(params);
            // networkState is derived from repository.sourceLiveData through DraftPathMapper, so
            // the load display tracks the same factory that produces the clips.
            networkState = f_2.q0(repository.sourceLiveData, DraftPathMapper.INSTANCE);
            Executor mainThreadExecutor = ArchTaskExecutor.getMainThreadExecutor();
            // Built from repository and config, with the IO executor passed first and last and the
            // main-thread executor between; only its field b is kept as clips.
            clips = new g_2(ioExecutor,
                    null, repository, config,
                    mainThreadExecutor, ioExecutor).b;
        }

        public static class ClipGridViewModelFactory implements ViewModelProvider.Factory {

            public final Bundle params;

            public ClipGridViewModelFactory(Bundle params) {
                this.params = params;
            }

            @SuppressWarnings("unchecked")
            @Override
            public <T extends ViewModel> T create(Class<T> modelClass) {
                // Returns a ClipGridViewModel whatever modelClass is; the unchecked cast holds
                // because B0 only asks for ClipGridViewModel.
                return (T) new ClipGridViewModel(params);
            }
        }
    }

    public class ClipGridAdapter extends k_2<Clip, RecyclerView.ViewHolder> {

        public final ClipGridFragment this$0 = ClipGridFragment.this;

        public ClipGridAdapter() {
            super(new SimpleItemCallback<>(ClipItemCallback.INSTANCE));
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(ClipGridFragment.this.d1())
                    .inflate(R.layout.item_clip, parent, false);
            return new ClipViewHolder(view);
        }

        @SuppressLint("SetTextI18n")
        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            ClipViewHolder clipHolder = (ClipViewHolder) holder;
            // c.a(position) supplies the Clip for this row; the click listener gets both the
            // adapter and that clip.
            Clip clip = c.a(position);

            clipHolder.likes.setText(CountFormatter.formatCount(clip.likesCount));
            clipHolder.preview.setImageURI(clip.screenshot);

            clipHolder.itemView.setOnClickListener(new ClipItemClickListener(this, clip));
        }
    }

    public static class ClipViewHolder extends RecyclerView.ViewHolder {

        public TextView likes;
        public SimpleDraweeView preview;

        /**
         * Lookups run once per holder, so each bind reuses the found views.
         */
        public ClipViewHolder(View itemView) {
            super(itemView);
            preview = itemView.findViewById(R.id.preview);
            likes = itemView.findViewById(R.id.likes);
        }
    }
}
