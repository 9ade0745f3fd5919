/*
 * Pages the news sections from the server, one listArticleSections call per page index; building
 * sources is left to PageSourceFactory.
 */
package app.base.core.data.sections;

import id.karaoke.singing.MainApplication;
import id.karaoke.singing.data.api.ThreadApi;
import id.karaoke.singing.data.models.ArticleSection;
import id.karaoke.singing.data.models.Wrappers;
import id.karaoke.singing.data.sources.PageSourceFactory;

import retrofit2.Call;


/**
 * The news sections, page by page.
 */
public class SectionDataSource extends PageSourceFactory<ArticleSection> {

    @Override
    public Call<Wrappers.Paginated<ArticleSection>> fetch(int page) {
        return MainApplication.container.a(ThreadApi.class).listArticleSections(page);
    }
}
