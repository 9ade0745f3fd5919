/*
 * Supplies only the fetch for gift item pages. The inherited PageSourceFactory wraps that fetch in
 * each PageDataSource it creates.
 */
package id.karaoke.singing.data.sources;

import id.karaoke.singing.MainApplication;
import id.karaoke.singing.data.api.ThreadApi;
import id.karaoke.singing.data.models.Item;
import id.karaoke.singing.data.models.Wrappers;

import retrofit2.Call;

import androidx.lifecycle.MutableLiveData;

/**
 * Makes the sources of the gift list; source holds the latest one.
 */
public class GiftDataSourceFactory extends PageSourceFactory<Item> {

    /**
     * This is the same object as sourceLiveData, exposed under a second name.
     */
    public final MutableLiveData<PageDataSource<Item>> source = sourceLiveData;

    @Override
    public Call<Wrappers.Paginated<Item>> fetch(int page) {
        return MainApplication.container.a(ThreadApi.class).listItems(page);
    }
}
