/*
 * Pages search results for one fixed query: fetch hands the source's query and the requested page
 * number to the search function it was built with. Factory builds these sources in create and
 * records each new one in sources.
 */
package app.data;

import id.karaoke.singing.data.models.Wrappers;
import id.karaoke.singing.data.sources.PageDataSource;

import java.util.function.BiFunction;

import retrofit2.Call;

import androidx.lifecycle.MutableLiveData;

/**
 * What a search query finds, page by page.
 */
public class SearchDataSource<T> extends PageDataSource<T> {

    public final BiFunction<String, Integer, Call<Wrappers.Paginated<T>>> search;
    public final String query;

    public SearchDataSource(BiFunction<String, Integer, Call<Wrappers.Paginated<T>>> search, String query) {
        this.search = search;
        this.query = query;
    }

    @Override
    public Call<Wrappers.Paginated<T>> fetch(int page) {
        return search.apply(query, page);
    }

    /**
     * Makes the sources for the current query; sources holds the latest.
     */
    public static class Factory<T> extends d.y.e_2.Factory<Integer, T> {

        public final BiFunction<String, Integer, Call<Wrappers.Paginated<T>>> search;
        /**
         * Not final: create reads it at that moment, so set it before a source is created; sources
         * already made keep the query they were built with.
         */
        public String query;
        public final MutableLiveData<SearchDataSource<T>> sources = new MutableLiveData<>();

        public Factory(BiFunction<String, Integer, Call<Wrappers.Paginated<T>>> search) {
            this.search = search;
        }

        @Override
        public SearchDataSource<T> create() {
            SearchDataSource<T> source = new SearchDataSource<>(search, query);
            sources.k(source);
            return source;
        }
    }
}
