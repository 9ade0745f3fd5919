/*
 * Subclasses supply only fetch. create wraps that fetch in an anonymous PageDataSource, which
 * calls back into the factory. create also passes each new source to sourceLiveData, so observers
 * can reach the latest source and its load state.
 */
package id.karaoke.singing.data.sources;

import id.karaoke.singing.data.models.Wrappers;

import retrofit2.Call;

import androidx.lifecycle.MutableLiveData;

/**
 * Makes the page-by-page sources of one server list; sourceLiveData holds the latest.
 */
public abstract class PageSourceFactory<T> extends d.y.e_2.Factory<Integer, T> {

    public final MutableLiveData<PageDataSource<T>> sourceLiveData = new MutableLiveData<>();

    public abstract Call<Wrappers.Paginated<T>> fetch(int page);

    @Override
    public PageDataSource<T> create() {
        PageDataSource<T> source = new PageDataSource<T>() {
            @Override
            public Call<Wrappers.Paginated<T>> fetch(int page) {
                return PageSourceFactory.this.fetch(page);
            }
        };
        sourceLiveData.k(source);
        return source;
    }
}
