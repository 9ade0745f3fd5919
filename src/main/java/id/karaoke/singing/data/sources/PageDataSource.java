/*
 * Each load asks the subclass's fetch for one page and queues the call asynchronously. A
 * successful answer passes its rows on with page + 1 as the next key. An unsuccessful status or a
 * failed call passes ERROR to state and never calls the callback, so that page is not delivered.
 * LOADING is passed to state before every request.
 */
package id.karaoke.singing.data.sources;

import id.karaoke.singing.common.LoadState;
import id.karaoke.singing.data.models.Wrappers;

import retrofit2.Call;
import retrofit2.Response;

import androidx.lifecycle.MutableLiveData;

/**
 * Loads a server list page by page (1, 2, ...) and tells its load state; an empty page ends it.
 */
public abstract class PageDataSource<T> extends d.y.e_2<Integer, T> {

    public final MutableLiveData<LoadState> state = new MutableLiveData<>(LoadState.IDLE);

    public abstract Call<Wrappers.Paginated<T>> fetch(int page);

    @Override
    public void loadInitial(int loadSize, Callback<Integer, T> callback) {
        // The first page is always 1. loadSize is not used, so a page holds whatever fetch
        // returns.
        load(1, callback);
    }

    @Override
    public void loadAfter(Integer page, int loadSize, Callback<Integer, T> callback) {
        load(page, callback);
    }

    private void load(int page, Callback<Integer, T> callback) {
        state.k(LoadState.LOADING);
        fetch(page).enqueue(new retrofit2.Callback<Wrappers.Paginated<T>>() {
            @Override
            public void onResponse(Call<Wrappers.Paginated<T>> call, Response<Wrappers.Paginated<T>> response) {
                // An HTTP error status is handled like a network failure. On success, loading page
                // 3 hands back key 4 for the next loadAfter.
                if (response.isSuccessful()) {
                    // The state follows the rows, so its observers see them.
                    callback.onResult(response.body().data, page + 1);
                    state.k(LoadState.LOADED);
                } else {
                    state.i(LoadState.ERROR);
                }
            }

            @Override
            public void onFailure(Call<Wrappers.Paginated<T>> call, Throwable t) {
                state.i(LoadState.ERROR);
            }
        });
    }
}
