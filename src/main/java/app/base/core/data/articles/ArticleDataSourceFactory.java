/*
 * Pages articles for the current sections and, when native ads are on, inserts an ad row after
 * every pageSize-th article. create() wraps the base PageDataSource so both the first load and
 * each later load pass their results through withAds before reaching the paging callback. sections
 * is mutable and read at every fetch, so a change applies to the next page requested. Each new
 * source is published to sourceLiveData before it is returned.
 */
package app.base.core.data.articles;

import id.karaoke.singing.MainApplication;
import id.karaoke.singing.data.api.ThreadApi;
import id.karaoke.singing.data.models.Article;
import id.karaoke.singing.data.models.Wrappers;
import id.karaoke.singing.data.sources.PageDataSource;
import id.karaoke.singing.data.sources.PageSourceFactory;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;


/**
 * The articles of the chosen sections (all when none is chosen), page by page; with native ads on,
 * an ad row follows every pageSize articles.
 */
public class ArticleDataSourceFactory extends PageSourceFactory<Article> {

    /**
     * Not final because the section observer replaces it; fetch reads it each time rather than
     * copying it.
     */
    public List<Integer> sections;
    public final boolean nativeAdsEnabled;
    public final int pageSize;

    public ArticleDataSourceFactory(List<Integer> sections, boolean nativeAdsEnabled, int pageSize) {
        this.sections = sections;
        this.nativeAdsEnabled = nativeAdsEnabled;
        this.pageSize = pageSize;
    }

    @Override
    public Call<Wrappers.Paginated<Article>> fetch(int page) {
        return MainApplication.container.a(ThreadApi.class).listArticles(sections, page);
    }

    @Override
    public PageDataSource<Article> create() {
        PageDataSource<Article> source = new PageDataSource<Article>() {
            // Running count of articles this source has delivered across all its loads; it is not
            // reset per page, so ad spacing continues over page boundaries, and only a new source
            // restarts it at 0.
            int articles;

            @Override
            public Call<Wrappers.Paginated<Article>> fetch(int page) {
                // Delegating keeps the source reading the factory's current sections instead of a
                // copy taken at creation.
                return ArticleDataSourceFactory.this.fetch(page);
            }

            @Override
            public void loadInitial(int loadSize, Callback<Integer, Article> callback) {
                super.loadInitial(loadSize, withAds(callback));
            }

            @Override
            public void loadAfter(Integer page, int loadSize, Callback<Integer, Article> callback) {
                super.loadAfter(page, loadSize, withAds(callback));
            }

            // Wraps the paging callback so rows reach it with ad rows already mixed in; the
            // next-page key passes through unchanged.
            Callback<Integer, Article> withAds(Callback<Integer, Article> callback) {
                return (data, next) -> {
                    List<Article> rows = new ArrayList<>();
                    for (Article article : data) {
                        rows.add(article);
                        // With pageSize 10, a first page of 15 articles gets an ad after the 10th;
                        // a next page of 10 covers articles 16 to 25 and gets one after the 20th.
                        // The && short-circuit skips the count and the modulo when ads are off, so
                        // pageSize 0 only throws when ads are on.
                        if (nativeAdsEnabled && ++articles % pageSize == 0) {
                            // An ad row is a plain Article with ad set to true.
                            Article ad = new Article();
                            ad.ad = true;
                            rows.add(ad);
                        }
                    }
                    callback.onResult(rows, next);
                };
            }
        };
        sourceLiveData.k(source);
        return source;
    }
}
