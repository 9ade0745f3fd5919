/*
 * Builds the Discover screen: a vertical list of clip sections, each row holding its own
 * horizontal list of clips, plus a search button, an optional banner and a challenges feed.
 * DiscoverViewModel owns the paged section list and a LoadState; B0 creates the model and banner,
 * V0 binds views and observers to it, and R0 starts the network request only while the state is
 * neither LOADED nor LOADING. Each bound section row builds its own ClipDataSourceFactory and
 * paged loader keyed by the section id, and it detaches the previous section's observers when the
 * row is recycled. Clip rows load a preview image with the screenshot as a second request, and
 * tapping opens the clip through SectionsClickListener.
 */
package id.karaoke.singing.fragments;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.arch.core.executor.ArchTaskExecutor;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import d.y.g_2;
import d.y.j_2;
import d.y.k_2;

import f.e.a.l.w.c.i_2;
import f.e.a.l.w.c.m_2;

import id.karaoke.singing.utils.AppHelpers;
import id.karaoke.singing.ads.BannerAd;
import karaoke.app.core.sources.ClipSources.ClipDataSourceFactory;
import app.karaoke.core.data.SectionSources.SectionRepository;
import id.karaoke.singing.data.api.ThreadApi;
import id.karaoke.singing.common.SimpleItemCallback;
import id.karaoke.singing.common.LoadState;
import app.ui.handlers.BannerViewCallback;
import app.karaoke.core.ui.ChallengeFragment;
import app.karaoke.core.ui.ChallengesObserver;
import app.ui.handlers.ClipFieldExtractor;
import app.ui.handlers.NewsListObserver;
import app.karaoke.core.ui.LoadingObserver;
import app.karaoke.core.ui.RefreshListener;
import app.ui.handlers.SearchClickListener;
import app.ui.handlers.SectionClickListener;
import app.karaoke.core.ui.SectionDiffCallback;
import app.ui.handlers.SectionsClickListener;
import app.karaoke.core.ui.SectionsLoader;
import app.karaoke.core.ui.StateLogger;
import app.ui.handlers.WalletLoadingVisibilityObserver;
import karaoke.app.core.handlers.ClipItemCallback;
import karaoke.app.core.util.CountFormatter;

import id.karaoke.singing.MainApplication;
import id.karaoke.singing.R;
import id.karaoke.singing.activities.MainActivity;
import id.karaoke.singing.data.models.Advertisement;
import id.karaoke.singing.data.models.Challenge;
import id.karaoke.singing.data.models.Clip;
import id.karaoke.singing.data.models.ClipSection;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.Executor;

public class DiscoverFragment extends Fragment {

  public static final int INITIAL_INDEX = 0;
  public DiscoverViewModel viewModel;
  public BannerAd banner;

  @Override
  public void B0(Bundle bundle) {
    super.B0(bundle);
    // The advertisement is looked up by screen and slot name; when none is found the banner stays
    // null and V0 skips showing it.
    Advertisement advertisement = AppHelpers.findAdvertisement("discover", "banner");
    if (!Objects.equals(advertisement, null)) banner = new BannerAd(advertisement);
    // The model is scoped to this fragment, so its section list and load state are shared by every
    // view this fragment creates.
    viewModel = new ViewModelProvider(this).get(DiscoverViewModel.class);
  }

  @Override
  public View E0(LayoutInflater inflater, ViewGroup group, Bundle bundle) {
    return inflater.inflate(R.layout.fragment_discover, group, false);
  }

  @SuppressLint("SetTextI18n")
  @Override
  public void V0(View view, Bundle bundle) {
    // Header.
    view.findViewById(R.id.header_back).setVisibility(View.INVISIBLE);
    TextView title = view.findViewById(R.id.header_title);
    title.setText(R.string.discover_label);
    // Search button.
    ImageButton more = view.findViewById(R.id.header_more);
    // The shared header's "more" button is reused as a search button with a search icon.
    more.setImageDrawable(d1().getDrawable(R.drawable.ic_baseline_search_24));
    more.setOnClickListener(new SearchClickListener(this));

    // Sections.
    RecyclerView sections = view.findViewById(R.id.sections);
    SectionAdapter sectionAdapter = new SectionAdapter();
    // The section adapter is wrapped in another adapter rather than set directly.
    sections.setAdapter(new l.b.a.a.c_2(sectionAdapter));

    SwipeRefreshLayout swipe = view.findViewById(R.id.swipe);
    swipe.setOnRefreshListener(new RefreshListener(this));

    // Paged section lists flow into the adapter, while the derived state below drives the swipe
    // spinner and the loading view.
    viewModel.sections.f(p0(), new NewsListObserver(sectionAdapter));
    View loading = view.findViewById(R.id.loading);
    viewModel.stateLive.f(p0(), new LoadingObserver(swipe, loading));

    // Challenges.
    viewModel.challenges.f(p0(), new ChallengesObserver(this));
    // Raw state changes, including the LOADING set in R0, go to a shared logger.
    viewModel.state.f(p0(), StateLogger.INSTANCE);
    // Advertisement banners.
    if (!Objects.equals(banner, null))
      banner.show(d1(), new BannerViewCallback(view));
  }

  @Override
  public void R0() {
    super.R0();
    // Requests only from IDLE (or any other state besides the two checked), so calling R0 again
    // while a request is running or after success does not send a second one.
    if (viewModel.state.d() != LoadState.LOADED)
      if (viewModel.state.d() != LoadState.LOADING) {
        // State is set to LOADING before enqueueing so the guard above holds even if R0 runs again
        // before the callback returns.
        viewModel.state.i(LoadState.LOADING);
        MainApplication.container.a(ThreadApi.class).discover()
          .enqueue(new SectionsLoader(this));
    }
  }

  /**
   * Navigates to a route for one section: the id is sent as a one-element integer list under
   * "sections", the same bundle shape the section rows use for their clip sources.
   */
  public static void openSection(DiscoverFragment fragment, String title, int id) {
    ArrayList<Integer> value = new ArrayList<>();
    value.add(id);
    Bundle bundle = new Bundle();
    bundle.putIntegerArrayList("sections", value);
    ((MainActivity) fragment.b1()).navigateToRoute(title, bundle);
  }

  /**
   * Holds the discover screen's data across view recreation: a LoadState starting at IDLE, the
   * challenges list filled elsewhere, and a paged section list backed by SectionRepository.
   */
  public static class DiscoverViewModel extends ViewModel {
    public final SectionRepository repository;
    public final MutableLiveData<List<Challenge>> challenges;
    public final MutableLiveData<LoadState> state;

    public final LiveData<j_2<ClipSection>> sections;
    public final LiveData<LoadState> stateLive;

    public DiscoverViewModel() {
      super();

      // The same IO executor is passed in both executor positions of the loader below, with the
      // main-thread executor between them.
      final Executor executor = ArchTaskExecutor.getIOThreadExecutor();
      state = new MutableLiveData<>(LoadState.IDLE);
      challenges = new MutableLiveData<>();

      final j_2.b config = new j_2.b
        (15, 15, true, 15 * 3, Integer.MAX_VALUE);
      repository = new SectionRepository();

      // The exposed load state is derived from the repository's own LiveData, not from the state
      // field that R0 writes.
      stateLive = d.j.b.f_2.q0(repository.sourceLiveData, ClipFieldExtractor.INSTANCE);
      g_2 sectionLoader = new g_2
        (executor, null, repository, config, ArchTaskExecutor.getMainThreadExecutor(), executor);
      sections = sectionLoader.b;
    }
  }

  /**
   * Adapter for section rows; each bound row gets its own clip adapter, data source and loader.
   */
  public class SectionAdapter extends k_2 {
    public final DiscoverFragment fragment = DiscoverFragment.this;

    public SectionAdapter() {
      super(new SimpleItemCallback<>(SectionDiffCallback.INSTANCE));
    }

    @Override
    public RecyclerView.a0 onCreateViewHolder(ViewGroup parent, int viewType) {
      LayoutInflater inflater = LayoutInflater.from(DiscoverFragment.this.d1());
      View view = inflater.inflate(R.layout.item_discover_section,
        parent, false);
      return new SectionViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.a0 holder, int position) {
      SectionViewHolder sHolder = (SectionViewHolder) holder;
      // The item at a position is read through the base class field c and cast to ClipSection.
      ClipSection section = (ClipSection) c.a(position);
      // The "see all" label and the title open the same section.
      sHolder.seeAllView.setOnClickListener(new SectionClickListener(this, section));
      sHolder.titleView.setOnClickListener(new SectionClickListener(this, section));
      sHolder.titleView.setText(section.name);
      // Clips of the section.
      int id = section.id;
      Executor executor = ArchTaskExecutor.getIOThreadExecutor();
      ClipAdapter clipAdapter = new ClipAdapter();
      sHolder.clipsView.setAdapter(new l.b.a.a.b(clipAdapter));
      j_2.b config = new j_2.b
        (15, 15, true, 45, Integer.MAX_VALUE);
      // Built like the bundle in openSection, so the clip source is asked for clips of exactly
      // this one section.
      ArrayList<Integer> value = new ArrayList<>();
      value.add(id);
      Bundle bundle = new Bundle();
      bundle.putIntegerArrayList("sections", value);
      ClipDataSourceFactory source = new ClipDataSourceFactory(bundle);
      // State. A recycled row first drops the observers of the section it showed before.
      if (sHolder.sectionState != null) {
        sHolder.sectionState.removeObservers(DiscoverFragment.this.p0());
        sHolder.sectionClips.removeObservers(DiscoverFragment.this.p0());
      }
      sHolder.sectionState = d.j.b.f_2.q0(source.sourceLiveData, ClipFieldExtractor.INSTANCE);
      // The loading spinner of this row follows the new section's state only.
      sHolder.sectionState.f(DiscoverFragment.this.p0(), new WalletLoadingVisibilityObserver(sHolder.loadingView));
      // Clips.
      g_2 clipLoader = new g_2
        (executor, null, source, config, ArchTaskExecutor.getMainThreadExecutor(), executor);
      sHolder.sectionClips = clipLoader.b;
      sHolder.sectionClips.f(DiscoverFragment.this.p0(), new NewsListObserver(clipAdapter));
    }
  }

  /**
   * Holds one section row: title, "see all" label, a horizontal clip list and its spinner, plus
   * the two LiveData objects currently observed so a later bind can remove them.
   */
  public class SectionViewHolder extends RecyclerView.a0 {

    public static final int INITIAL_INDEX = 0;
    public TextView titleView;
    public TextView seeAllView;
    public RecyclerView clipsView;
    public ProgressBar loadingView;
    public LiveData<j_2<Clip>> sectionClips;
    public LiveData<LoadState> sectionState;

    public SectionViewHolder(View view) {
      super(view);

      titleView = view.findViewById(R.id.title);
      seeAllView = view.findViewById(R.id.all);
      clipsView = view.findViewById(R.id.clips);
      loadingView = view.findViewById(R.id.loading);

      // Clips scroll sideways inside the vertically scrolling section list.
      LinearLayoutManager layout =
        new LinearLayoutManager(d1(), RecyclerView.HORIZONTAL, false);
      clipsView.setLayoutManager(layout);
      int orientation = RecyclerView.VERTICAL;
      AppHelpers.setUpOverScroll
        (clipsView, orientation);
    }
  }

  /**
   * Adapter for the clips inside one section row; items are compared with ClipItemCallback.
   */
  public class ClipAdapter extends k_2 {
    public final DiscoverFragment this$0 = DiscoverFragment.this;

    public ClipAdapter() {
      super(new SimpleItemCallback<>(ClipItemCallback.INSTANCE));
    }

    @Override
    public RecyclerView.a0 onCreateViewHolder(ViewGroup parent, int viewType) {
      LayoutInflater inflater = LayoutInflater.from(DiscoverFragment.this.d1());
      View view = inflater.inflate(R.layout.item_clip_discover,
        parent, false);
      return new ClipViewHolder(view);
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(RecyclerView.a0 holder, int position) {
      ClipViewHolder cHolder = (ClipViewHolder) holder;
      Clip clip = (Clip) c.a(position);
      // The likes count is shown through CountFormatter rather than as the raw number.
      cHolder.likesView.setText(CountFormatter.formatCount(clip.likesCount));

      f.e.a.g_2 thumbnailRequest = f.e.a.b.d(DiscoverFragment.this.d1())
        .k();
      thumbnailRequest.D(clip.preview);
      f.e.a.g_2 fullRequest = (f.e.a.g_2) f.e.a.b.d(DiscoverFragment.this.d1())
        .m(clip.screenshot)
        .s(m_2.c, new i_2());
      // The screenshot request is loaded as the thumbnail.
      thumbnailRequest.M = fullRequest;

      // The placeholder drawable is shown until an image arrives.
      f.e.a.p.e_2 requestOptions = new f.e.a.p.e_2()
        .i(R.drawable.image_placeholder);

      thumbnailRequest.b(requestOptions.s(m_2.c, new i_2()))
        .C(cHolder.previewView);

      // The click listener gets this adapter and the bound clip.
      cHolder.itemView.setOnClickListener(new SectionsClickListener(this, clip));
    }
  }

  public static class ClipViewHolder extends RecyclerView.a0 {

    public ImageView previewView;
    public TextView likesView;

    public ClipViewHolder(View view) {
      super(view);

      previewView = view.findViewById(R.id.preview);
      likesView = view.findViewById(R.id.likes);
    }
  }

  /**
   * Pages challenges as fragments: each position builds a new ChallengeFragment whose arguments
   * carry that Challenge as a parcelable under "challenge".
   */
  public static class ChallengeAdapter extends FragmentStateAdapter {
    public ChallengeAdapter(Fragment fragment, final List<Challenge> challenges) {
      super(fragment);
      this.challenges = challenges;
    }

    /**
     * The list passed to the constructor is kept as given, and getItemCount follows its size.
     */
    public final List<Challenge> challenges;

    @Override
    public int getItemCount() {
      return challenges.size();
    }

    @Override
    public Fragment f(int position) {
      Challenge challenge = challenges.get(position);
      Bundle bundle = new Bundle();
      bundle.putParcelable("challenge", challenge);
      Fragment fragment = new ChallengeFragment();
      fragment.i1(bundle);
      return fragment;
    }
  }
}
