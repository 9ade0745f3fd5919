/*
 * Shows a paged news feed with a horizontal row of section chips, and mixes in up to three
 * advertisements found for "news": a banner handed a BannerViewCallback, native ad rows inside the
 * article list, and an interstitial shown on some article clicks. B0 builds the ads before the
 * view model because the native ad's interval becomes the page size given to NewsViewModel. That
 * view model lives in the fragment's ViewModelStore and holds the article and section paged lists,
 * the selected section ids and the interstitial click counter. onViewCreated connects observers
 * from those LiveData to ArticleAdapter, SectionAdapter, the refresh layout and the empty and
 * loading views.
 */
package id.karaoke.singing.fragments;

import android.os.Bundle;
import android.text.TextUtils;
import android.text.format.DateUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.arch.core.executor.ArchTaskExecutor;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.chip.Chip;

import d.y.g_2;
import d.y.j_2;
import d.y.k_2;

import app.ui.handlers.ArticleClickListener;
import app.base.core.handlers.ArticleDiffCallback;
import app.ui.handlers.BannerViewCallback;
import app.ui.handlers.ClipIdMapper;
import app.base.core.handlers.NetworkStateObserver;
import app.ui.handlers.NewsListObserver;
import app.ui.handlers.NewsRefreshListener;
import app.base.core.handlers.SectionCheckedListener;
import app.base.core.handlers.SectionDiffCallback;
import app.base.core.handlers.SectionIdsObserver;
import app.ui.handlers.ThreadIdMapper;

import id.karaoke.singing.utils.AppHelpers;
import id.karaoke.singing.ads.BannerAd;
import id.karaoke.singing.ads.InterstitialAd;
import app.ads.nativead.NativeAd;
import id.karaoke.singing.common.SimpleItemCallback;
import id.karaoke.singing.common.LoadState;
import app.base.core.data.articles.ArticleDataSourceFactory;
import app.base.core.data.sections.SectionDataSource;

import id.karaoke.singing.activities.MainActivity;
import id.karaoke.singing.data.models.Advertisement;
import id.karaoke.singing.data.models.Article;
import id.karaoke.singing.data.models.ArticleSection;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;

public class NewsFragment extends Fragment {

    public static final int DEFAULT_ID = 0;

    /**
     * Each ad field stays null when AppHelpers finds no advertisement of that kind for "news", and
     * every use below checks for null first.
     */
    public BannerAd bannerAd;
    public NativeAd nativeAd;
    public InterstitialAd interstitialAd;
    public NewsViewModel viewModel;

    @Override
    public void B0(@Nullable Bundle savedInstanceState) {
        super.B0(savedInstanceState);

        Advertisement advertisement = AppHelpers.findAdvertisement("news", "banner");

        if (advertisement != null) {
            this.bannerAd = new BannerAd(advertisement);
        }

        advertisement = AppHelpers.findAdvertisement("news", "interstitial");

        if (advertisement != null) {
            this.interstitialAd = new InterstitialAd(advertisement);
        }

        // Fifteen is used unless a native ad is created, in which case its interval replaces it;
        // an interval below 1 then makes the NewsViewModel constructor throw.
        int pageSize = 15;

        advertisement = AppHelpers.findAdvertisement("news", "native");

        if (advertisement != null) {
            this.nativeAd = app.util.AppUtils.createNativeAd(d1(),
                    advertisement, 5);

            // createNativeAd can return null even with an advertisement, which keeps pageSize at
            // 15 and passes false as nativeAdsEnabled.
            if (this.nativeAd != null) {
                pageSize = this.nativeAd.advertisement.getInterval();
            }
        }

        // View model lookup in the fragment's store, keyed by the class name
        ViewModelProvider.Factory factory = new NewsViewModel.NewsViewModelFactory(
                this.nativeAd != null,
                pageSize
        );
        ViewModelStore store = D();
        String canonicalName = NewsViewModel.class.getCanonicalName();

        if (canonicalName == null) {
            throw new IllegalArgumentException("Local and anonymous classes can not be ViewModels");
        }

        String key = "androidx.lifecycle.ViewModelProvider.DefaultKey:" + canonicalName;
        ViewModel model = store.get(key);

        // A model already in the store is reused with the page size and native-ad flag it was
        // built with, so the values computed above take effect only when none exists;
        // NewsViewModelFactory implements only Factory, so create(Class) is the branch used.
        if (NewsViewModel.class.isInstance(model)) {
            if (factory instanceof ViewModelProvider.OnRequeryFactory) {
                ((ViewModelProvider.OnRequeryFactory) factory).onRequery(model);
            }
        } else {
            if (factory instanceof ViewModelProvider.KeyedFactory) {
                model = ((ViewModelProvider.KeyedFactory) factory).create(key, NewsViewModel.class);
            } else {
                model = factory.create(NewsViewModel.class);
            }

            // A different object under the same key is replaced, and onCleared() is called on it.
            ViewModel previous = store.put(key, model);

            if (previous != null) {
                previous.onCleared();
            }
        }

        this.viewModel = (NewsViewModel) model;
    }

    @Override
    @Nullable
    public View onCreateView(@NonNull LayoutInflater inflater,
                             @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        return inflater.inflate(id.karaoke.singing.R.layout.fragment_news, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view,
                              @Nullable Bundle savedInstanceState) {
        // INVISIBLE rather than GONE keeps the space of the hidden back and more views in the
        // layout.
        view.findViewById(id.karaoke.singing.R.id.header_back).setVisibility(View.INVISIBLE);
        ((TextView) view.findViewById(id.karaoke.singing.R.id.header_title)).setText(id.karaoke.singing.R.string.news_label);
        view.findViewById(id.karaoke.singing.R.id.header_more).setVisibility(View.INVISIBLE);

        RecyclerView articleList = view.findViewById(id.karaoke.singing.R.id.articles);
        ArticleAdapter articleAdapter = new ArticleAdapter();
        articleList.setAdapter(new l.b.a.a.c_2(articleAdapter));
        // The paged list observer updates articleAdapter directly, while the RecyclerView holds
        // the wrapper built around it.
        this.viewModel.articles.f(p0(), new NewsListObserver(articleAdapter));

        SwipeRefreshLayout refreshLayout = view.findViewById(id.karaoke.singing.R.id.swipe);
        refreshLayout.setOnRefreshListener(new NewsRefreshListener(NewsFragment.this));

        View emptyView = view.findViewById(id.karaoke.singing.R.id.empty);
        View loadingView = view.findViewById(id.karaoke.singing.R.id.loading1);

        // NetworkStateObserver gets the refresh layout as well as the empty and loading1 views,
        // and follows the state of the current article source.
        this.viewModel.networkState.f(
                p0(),
                new NetworkStateObserver(NewsFragment.this, refreshLayout, emptyView, loadingView)
        );

        RecyclerView sectionList = view.findViewById(id.karaoke.singing.R.id.sections);
        LinearLayoutManager layoutManager = new LinearLayoutManager(
                d1(),
                LinearLayoutManager.HORIZONTAL,
                false
        );
        sectionList.setLayoutManager(layoutManager);
        SectionAdapter sectionAdapter = new SectionAdapter();
        sectionList.setAdapter(new l.b.a.a.b(sectionAdapter));
        AppHelpers.setUpOverScroll(sectionList, 1);

        // sectionIds reaches two places: SectionIdsObserver on the fragment, and SectionAdapter,
        // which reads it at bind time to check each chip.
        this.viewModel.sections.f(p0(), new NewsListObserver(sectionAdapter));
        this.viewModel.sectionIds.f(p0(), new SectionIdsObserver(NewsFragment.this));

        // The banner is only shown when B0 found a banner advertisement, and BannerViewCallback
        // receives the root view.
        if (this.bannerAd != null) {
            this.bannerAd.show(d1(),
                    new BannerViewCallback(view));
        }
    }

    /**
     * Either opens the article's link or, on clicks picked by the interstitial counter, shows the
     * interstitial in place of the article; with no interstitial every click opens the article.
     */
    public static void showArticle(NewsFragment fragment, Article article) {
        boolean adIsReady = false;

        // Every interval-th article click shows the interstitial instead of the article
        if (fragment.interstitialAd != null) {
            // Worked example with interval 3: clicks one to three open articles and raise the
            // counter to 3, click four resets it, shows the ad and leaves it at 1, and the next ad
            // comes on click seven; an interval of 0 or less shows the ad on every click.
            if (fragment.viewModel.adCounter >= fragment.interstitialAd.advertisement.getInterval()) {
                fragment.viewModel.adCounter = 0;
                adIsReady = true;
            }

            // The counter only moves while an interstitial exists, and it lives in the view model,
            // so it survives view recreation.
            fragment.viewModel.adCounter++;
        }

        if (adIsReady) {
            // If createShowAction returns null, this click neither shows an ad nor opens the
            // article, and the counter has already been reset.
            Runnable action = fragment.interstitialAd.createShowAction(fragment.b1());

            if (action != null) {
                action.run();
            }
        } else {
            ((MainActivity) fragment.b1()).openWebPage(
                    article.link,
                    article.title,
                    true
            );
        }
    }

    /**
     * Views for item_article rows; publisherContainer is hidden together with publisherView when
     * an article has no source.
     */
    public static class ArticleViewHolder extends RecyclerView.a0 {

        public TextView titleView;
        public TextView whenView;
        public ImageView imageView;

        public TextView snippetView;

        public TextView publisherView;
        public View publisherContainer;

        public ArticleViewHolder(View itemView) {
            super(itemView);

            this.imageView = itemView.findViewById(id.karaoke.singing.R.id.image);

            this.titleView = itemView.findViewById(id.karaoke.singing.R.id.title);
            this.snippetView = itemView.findViewById(id.karaoke.singing.R.id.snippet);

            this.publisherView = itemView.findViewById(id.karaoke.singing.R.id.publisher);
            this.publisherContainer = itemView.findViewById(id.karaoke.singing.R.id.publisher_container);

            this.whenView = itemView.findViewById(id.karaoke.singing.R.id.when);
        }

    }

    /**
     * Checkable is set once per holder, while the checked state itself is set again on every bind.
     */
    public static class SectionViewHolder extends RecyclerView.a0 {

        public Chip chip;

        public SectionViewHolder(View itemView) {
            super(itemView);

            this.chip = itemView.findViewById(id.karaoke.singing.R.id.chip);
            this.chip.setCheckable(true);
        }
    }

    /**
     * container receives the inflated native ad; errorView is shown when none could be inflated,
     * and loadingView is hidden on every bind.
     */
    public static class AdViewHolder extends RecyclerView.a0 {

        public LinearLayout container;

        public View errorView;
        public View loadingView;

        public AdViewHolder(View itemView) {
            super(itemView);

            this.container = itemView.findViewById(id.karaoke.singing.R.id.container);
            this.errorView = itemView.findViewById(id.karaoke.singing.R.id.error);
            this.loadingView = itemView.findViewById(id.karaoke.singing.R.id.loading);
        }
    }

    /**
     * Built once per store entry with fixed nativeAdsEnabled and pageSize; articles and sections
     * each get their own data source factory and paged list, while sectionIds and adCounter hold
     * state shared with the fragment and adapters.
     */
    public static class NewsViewModel extends ViewModel {

        public final ArticleDataSourceFactory articleDataSource;
        public final LiveData<LoadState> networkState;
        public final LiveData<j_2<Article>> articles;

        public final SectionDataSource sectionDataSource;
        public final LiveData<j_2<ArticleSection>> sections;

        /**
         * Starts as an empty list, so no chip is checked until something else puts ids in it.
         */
        public final MutableLiveData<List<Integer>> sectionIds =
                new MutableLiveData<>(new ArrayList<>());

        /**
         * Counts article clicks since the last interstitial, as traced in showArticle.
         */
        public int adCounter;

        public NewsViewModel(boolean nativeAdsEnabled, int pageSize) {
            this.adCounter = 0;

            Executor mainExecutor = ArchTaskExecutor.getMainThreadExecutor();
            Executor ioExecutor = ArchTaskExecutor.getIOThreadExecutor();

            // Checked before any data source is created, so a bad interval fails here and no
            // source is built.
            if (pageSize < 1) {
                throw new IllegalArgumentException("Page size must be a positive number");
            }

            // With pageSize 5 this becomes 5, 5, true, 15 and Integer.MAX_VALUE.
            j_2.b config = new j_2.b(pageSize,
                    pageSize,
                    true,
                    pageSize * 3,
                    Integer.MAX_VALUE);

            // pageSize goes to the data source factory as well as the config, next to the
            // native-ad flag.
            this.articleDataSource = new ArticleDataSourceFactory(
                    null,
                    nativeAdsEnabled,
                    pageSize
            );

            networkState =
                    d.j.b.f_2.q0(
                            this.articleDataSource.sourceLiveData,
                            ThreadIdMapper.INSTANCE
                    );

            this.articles = new g_2(
                    ioExecutor,
                    null,
                    this.articleDataSource,
                    config, mainExecutor, ioExecutor)
                    .b;

            // Sections use a fixed 100 instead of pageSize, so advertisements never change how
            // sections are paged.
            config = new j_2.b(100,
                    100,
                    true,
                    100 * 3,
                    Integer.MAX_VALUE);

            this.sectionDataSource = new SectionDataSource();

            d.j.b.f_2.q0(
                    this.sectionDataSource.sourceLiveData,
                    ClipIdMapper.INSTANCE
            );

            this.sections = new g_2(
                    ioExecutor,
                    null,
                    this.sectionDataSource,
                    config, mainExecutor, ioExecutor)
                    .b;
        }

        /**
         * Carries the native-ad flag and page size computed in B0; create ignores modelClass and
         * always builds a NewsViewModel.
         */
        public static class NewsViewModelFactory implements ViewModelProvider.Factory {

            public final boolean nativeAdsEnabled;
            public final int pageSize;

            public NewsViewModelFactory(boolean nativeAdsEnabled, int pageSize) {
                this.nativeAdsEnabled = nativeAdsEnabled;
                this.pageSize = pageSize;
            }

            @NonNull
            @Override
            public <T extends ViewModel> T create(@NonNull Class<T> modelClass) {
                return (T) new NewsViewModel(this.nativeAdsEnabled, this.pageSize);
            }
        }
    }

    /**
     * Rows flagged article.ad are type 200 and use item_native_ad; all others are type 100 and use
     * item_article, and onCreateViewHolder treats any type other than 200 as an article.
     */
    public class ArticleAdapter extends k_2<Article, RecyclerView.a0> {
        public final NewsFragment this$0 = NewsFragment.this;

        public ArticleAdapter() {
            super(new SimpleItemCallback<>(ArticleDiffCallback.INSTANCE));
        }

        @Override
        public int getItemViewType(int position) {
            Article article = c.a(position);

            return article.ad ? 200 : 100;
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.a0 holder,
                                     int position) {
            Article article = c.a(position);

            if (article.ad) {
                AdViewHolder viewHolder = (AdViewHolder) holder;

                // Ad rows use nativeAd, which is built in B0 only when a native advertisement
                // exists; a model kept from before with none gets the error view.
                View adView = nativeAd == null ? null : nativeAd.inflate(
                        LayoutInflater.from(d1()),
                        viewHolder.container
                );

                // removeAllViews clears the ad left by a recycled holder before the new one is
                // added; when no view was inflated, old children stay in place while errorView is
                // made visible.
                if (adView != null) {
                    viewHolder.container.removeAllViews();
                    viewHolder.container.addView(adView);
                }

                viewHolder.errorView.setVisibility(adView != null ?
                        View.GONE : View.VISIBLE);
                viewHolder.loadingView.setVisibility(View.GONE);
            } else {
                ArticleViewHolder viewHolder = (ArticleViewHolder) holder;

                ((f.e.a.g_2) f.e.a.b.d(d1())
                        .m(article.image)
                        .i(id.karaoke.singing.R.drawable.image_placeholder))
                        .C(viewHolder.imageView);

                viewHolder.titleView.setText(article.title);
                viewHolder.snippetView.setText(article.snippet);

                // TextUtils.isEmpty covers null and "", and both visibility states are set
                // explicitly because holders are reused between articles with and without a
                // source.
                if (TextUtils.isEmpty(article.source)) {
                    viewHolder.publisherView.setVisibility(View.GONE);
                    viewHolder.publisherContainer.setVisibility(View.GONE);
                } else {
                    viewHolder.publisherView.setText(article.source);
                    viewHolder.publisherView.setVisibility(View.VISIBLE);
                    viewHolder.publisherContainer.setVisibility(View.VISIBLE);
                }

                // The text is computed against the current time at bind and only changes when the
                // row is bound again.
                viewHolder.whenView.setText(DateUtils.getRelativeTimeSpanString(d1(), article.publishedAt.getTime(), true));

                // Image, title and snippet each get their own ArticleClickListener for this
                // article, so a tap on any of them is handled the same way, and re-binding
                // replaces them for the new article.
                viewHolder.imageView.setOnClickListener(new ArticleClickListener(ArticleAdapter.this, article));
                viewHolder.titleView.setOnClickListener(new ArticleClickListener(ArticleAdapter.this, article));
                viewHolder.snippetView.setOnClickListener(new ArticleClickListener(ArticleAdapter.this, article));
            }
        }

        @NonNull
        @Override
        public RecyclerView.a0 onCreateViewHolder(@NonNull ViewGroup parent,
                                                  int viewType) {
            LayoutInflater inflater = LayoutInflater.from(d1());

            if (viewType == 200) {
                View view = inflater.inflate(id.karaoke.singing.R.layout.item_native_ad, parent, false);

                return new AdViewHolder(view);
            }

            View view = inflater.inflate(id.karaoke.singing.R.layout.item_article, parent, false);

            return new ArticleViewHolder(view);
        }
    }

    /**
     * Binds one chip per ArticleSection; the checked state comes from the view model's sectionIds,
     * and toggles go to SectionCheckedListener.
     */
    public class SectionAdapter extends k_2<ArticleSection, RecyclerView.a0> {
        public final NewsFragment this$0 = NewsFragment.this;

        public SectionAdapter() {
            super(new SimpleItemCallback<>(SectionDiffCallback.INSTANCE));
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.a0 holder,
                                     int position) {
            SectionViewHolder viewHolder = (SectionViewHolder) holder;
            ArticleSection section = c.a(position);
            viewHolder.chip.setText(section.name);

            // A null list leaves the chip unchecked, the same as an id that is not in the list.
            List<Integer> sectionIds = viewModel.sectionIds.d();

            // The previous listener is removed and the new one attached after setChecked, so the
            // state restored here is reported to no section's listener.
            viewHolder.chip.setOnCheckedChangeListener(null);
            viewHolder.chip.setChecked(sectionIds != null && sectionIds.contains(section.id));
            viewHolder.chip.setOnCheckedChangeListener(new SectionCheckedListener(SectionAdapter.this, section));
        }

        @NonNull
        @Override
        public RecyclerView.a0 onCreateViewHolder(@NonNull ViewGroup parent,
                                                  int viewType) {
            LayoutInflater inflater = LayoutInflater.from(d1());

            View view = inflater.inflate(id.karaoke.singing.R.layout.item_article_section,
                    parent,
                    false);

            return new SectionViewHolder(view);
        }

    }

}
