package id.karaoke.singing.data;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import id.karaoke.singing.MainApplication;
import id.karaoke.singing.common.LoadState;
import id.karaoke.singing.data.api.ThreadApi;
import id.karaoke.singing.data.models.Song;
import id.karaoke.singing.data.models.Wrappers;
import id.karaoke.singing.data.sources.PageDataSource;

import java.util.List;

import retrofit2.Call;

/**
 * Loads the server's songs page by page, only those of the selected sections when any are.
 */
public class SongDataSource extends PageDataSource<Song> {

    public final LiveData<List<Integer>> sections;

    public SongDataSource(LiveData<List<Integer>> sections) {
        this.sections = sections;
    }

    @Override
    public Call<Wrappers.Paginated<Song>> fetch(int page) {
        return MainApplication.container.a(ThreadApi.class).listSongs(sections.d(), page);
    }

    /**
     * Makes the song sources; dataSource is the latest and state the load state of the latest.
     */
    public static class Factory extends d.y.e_2.Factory<Integer, Song> {

        public final LiveData<List<Integer>> sections;
        public final MutableLiveData<LiveData<LoadState>> state = new MutableLiveData<>();
        /** A source until the first is made, so that a reload before then does nothing. */
        public volatile SongDataSource dataSource;

        public Factory(LiveData<List<Integer>> sections) {
            this.sections = sections;
            dataSource = new SongDataSource(sections);
        }

        @Override
        public SongDataSource create() {
            dataSource = new SongDataSource(sections);
            state.k(dataSource.state);
            return dataSource;
        }
    }
}
