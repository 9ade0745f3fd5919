/*
 * Pages through the song sections with ThreadApi.listSongSections; fetch gets the page number
 * asked for. Each create makes a new source and passes that source's state LiveData to the
 * factory's state holder. Observers of the factory's state can then follow the newest source's
 * loading.
 */
package id.karaoke.singing.data;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import id.karaoke.singing.MainApplication;
import id.karaoke.singing.common.LoadState;
import id.karaoke.singing.data.api.ThreadApi;
import id.karaoke.singing.data.models.SongSection;
import id.karaoke.singing.data.models.Wrappers;
import id.karaoke.singing.data.sources.PageDataSource;

import retrofit2.Call;

/**
 * Loads the server's song sections page by page.
 */
public class SongSectionDataSource extends PageDataSource<SongSection> {

    @Override
    public Call<Wrappers.Paginated<SongSection>> fetch(int page) {
        return MainApplication.container.a(ThreadApi.class).listSongSections(page);
    }

    /**
     * Makes the section sources; state is the load state of the latest.
     */
    public static class Factory extends d.y.e_2.Factory<Integer, SongSection> {

        public final MutableLiveData<LiveData<LoadState>> state = new MutableLiveData<>();

        @Override
        public SongSectionDataSource create() {
            SongSectionDataSource source = new SongSectionDataSource();
            state.k(source.state);
            return source;
        }
    }
}
