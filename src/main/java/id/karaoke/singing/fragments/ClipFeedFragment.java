/*
 * Builds a view model whose paged clip list comes from a ClipSources factory. The view observes
 * that list and its load state, and passes the list to a FragmentStateAdapter that mixes
 * ClipFragment pages with NativeAdFragment pages. Ad positions are worked out arithmetically from
 * the ad interval, so clip indexes and pager positions differ once ads are on. T0 registers with
 * EventBus and U0 unregisters, so an AutoScrollRunnable event moves the pager one page on only in
 * between.
 */
package id.karaoke.singing.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.arch.core.executor.ArchTaskExecutor;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewpager2.adapter.FragmentStateAdapter;
import androidx.viewpager2.widget.ViewPager2;

import app.ui.handlers.AutoScrollRunnable;
import app.ui.handlers.ClipFragment;
import app.ui.handlers.NativeAdFragment;
import app.ui.handlers.ValueFieldMapper;
import app.ui.handlers.WalletLoadingVisibilityObserver;

import d.y.g_2;
import d.y.j_2;

import id.karaoke.singing.utils.AppHelpers;
import id.karaoke.singing.R;
import id.karaoke.singing.common.LoadState;
import id.karaoke.singing.data.models.Advertisement;
import id.karaoke.singing.data.models.Clip;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import karaoke.app.core.sources.ClipSources;

/**
 * The clip player: the server's clips page by page in a vertical pager, with a native ad page
 * after every "interval" clips when the ads config has a player ad. Opened with a "first" clip
 * id it starts at that clip, followed by the clips its params select.
 */
public class ClipFeedFragment extends Fragment {

    public FeedViewModel viewModel;
    public Advertisement advertisement;
    public ViewPager2 pager;

    @Override
    public void B0(Bundle savedInstanceState) {
        // Without arguments, params falls back to an empty bundle and first falls back to 0.
        Bundle params = k != null ? k.getBundle("params") : null;
        int first = k != null ? k.getInt("first") : 0;
        // The factory carries first and params into the view model. ViewModelProvider reuses an
        // existing FeedViewModel for this fragment instead of calling the factory again.
        viewModel = new ViewModelProvider(this, new FeedViewModel.Factory(first, params != null ? params : Bundle.EMPTY)).get(FeedViewModel.class);
        // This is null when the ads config has no native player ad, which turns ad pages off in
        // the adapter.
        advertisement = AppHelpers.findAdvertisement("player", "native");
    }

    @Override
    public View E0(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_clip_feed, container, false);
    }

    @Override
    public void V0(View view, Bundle savedInstanceState) {
        pager = view.findViewById(R.id.pager);
        pager.setOrientation(ViewPager2.ORIENTATION_VERTICAL);
        FeedAdapter adapter = new FeedAdapter();
        pager.setAdapter(adapter);
        View empty = view.findViewById(R.id.empty);
        // Each new list replaces the adapter's list. The empty view shows only when the page count
        // is zero, and with ads on that happens only when there are no clips.
        viewModel.clips.f(p0(), list -> {
            adapter.submit(list);
            empty.setVisibility(adapter.getItemCount() == 0 ? View.VISIBLE : View.GONE);
        });
        viewModel.state.f(p0(), new WalletLoadingVisibilityObserver(view.findViewById(R.id.loading)));
    }

    @Override
    public void T0() {
        EventBus.getDefault().register(this);
    }

    @Override
    public void U0() {
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onAutoScroll(AutoScrollRunnable event) {
        // Moves one page on, counting ad pages too. On the last page, ViewPager2 clamps the index,
        // so nothing moves.
        pager.setCurrentItem(pager.getCurrentItem() + 1);
    }

    /** Loads the clips anew, as after a clip was deleted. */
    public void refresh() {
        viewModel.source.d().b();
    }

    public class FeedAdapter extends FragmentStateAdapter {
        /**
         * Null until the first submit, and getItemCount treats that as zero clips.
         */
        public j_2<Clip> clips;

        public FeedAdapter() {
            super(ClipFeedFragment.this);
        }

        public void submit(j_2<Clip> list) {
            clips = list;
            list.callbacks.add(this::notifyItemRangeInserted);
            notifyDataSetChanged();
        }

        private int interval() {
            // A missing ad or a non-positive interval gives 0, which disables ad pages everywhere
            // in the adapter.
            return advertisement != null && advertisement.interval > 0 ? advertisement.interval : 0;
        }

        @Override
        public int getItemCount() {
            int count = clips == null ? 0 : clips.size();
            // Adds one ad for each full group of interval clips, with no ad after an incomplete
            // group. For example, 10 clips with interval 4 give 10 + 10/4 = 12 pages.
            return interval() == 0 ? count : count + count / interval();
        }

        @Override
        public Fragment createFragment(int position) {
            int interval = interval();
            // Every (interval + 1)-th position is an ad. With interval 4, positions 4, 9, 14 and
            // so on are ads.
            if (interval > 0 && (position + 1) % (interval + 1) == 0) {
                Bundle arguments = new Bundle();
                arguments.putParcelable("advertisement", advertisement);
                NativeAdFragment page = new NativeAdFragment();
                page.i1(arguments);
                return page;
            }
            // Subtracts the ads placed before this position. With interval 4, position 7 has 7/5 =
            // 1 ad before it and maps to clip 6.
            int index = interval == 0 ? position : position - position / (interval + 1);
            clips.loadAround(index);
            ClipFragment page = new ClipFragment();
            page.clip = clips.get(index);
            return page;
        }
    }

    /**
     * Kept across configuration changes, so the paged list and its source outlive a recreated
     * view.
     */
    public static class FeedViewModel extends ViewModel {
        public final MutableLiveData<ClipSources.ClipDataSource> source;
        public final LiveData<j_2<Clip>> clips;
        public final LiveData<LoadState> state;

        public FeedViewModel(int first, Bundle params) {
            // A first of 0 is passed as null, meaning no starting clip.
            ClipSources.ClipDataSourceFactory factory = new ClipSources.ClipDataSourceFactory(params, first == 0 ? null : first);
            // Shares the factory's holder of its latest source, so state and refresh follow
            // whichever source the factory created last.
            source = factory.sourceLiveData;
            state = d.j.b.f_2.q0(source, ValueFieldMapper.INSTANCE);
            j_2.b config = new j_2.b(15, 5, false, 15, Integer.MAX_VALUE);
            clips = new g_2<>(ArchTaskExecutor.getIOThreadExecutor(), null, factory, config, ArchTaskExecutor.getMainThreadExecutor(), ArchTaskExecutor.getIOThreadExecutor()).b;
        }

        /**
         * Needed because FeedViewModel takes constructor arguments, which the default
         * ViewModelProvider factory cannot supply.
         */
        public static class Factory implements ViewModelProvider.Factory {
            public final int first;
            public final Bundle params;

            public Factory(int first, Bundle params) {
                this.first = first;
                this.params = params;
            }

            @SuppressWarnings("unchecked")
            @Override
            public <T extends ViewModel> T create(Class<T> modelClass) {
                // The unchecked cast assumes that only FeedViewModel is requested through this
                // factory, as B0 does.
                return (T) new FeedViewModel(first, params);
            }
        }
    }
}
