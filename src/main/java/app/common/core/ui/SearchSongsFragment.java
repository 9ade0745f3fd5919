/*
 * Songs tab of search: its factory pages results through ThreadApi.searchSongs, and each row shows
 * the song title and on tap asks MainActivity to show the song with a params bundle.
 */
package app.common.core.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import app.data.SearchDataSource;
import app.ui.handlers.SearchFragment;

import id.karaoke.singing.MainApplication;
import id.karaoke.singing.activities.MainActivity;
import id.karaoke.singing.data.api.ThreadApi;
import id.karaoke.singing.data.models.Song;

/**
 * The songs tab of search; a row opens the clips sung to the song.
 */
public class SearchSongsFragment extends SearchFragment {

    @Override
    public SearchDataSource.Factory factory() {
        // The method reference evaluates container.a now, so each factory binds one ThreadApi
        // instance.
        return new SearchDataSource.Factory<>(MainApplication.container.a(ThreadApi.class)::searchSongs);
    }

    @Override
    public View.OnClickListener bind(Object item, TextView title, TextView subtitle) {
        Song song = (Song) item;
        title.setText(song.title);
        return view -> {
            Bundle params = new Bundle();
            // The "song" key carries the id that selects the clips; the subtitle is not set for
            // songs.
            params.putInt("song", song.id);
            ((MainActivity) b1()).showSong(song.title, params);
        };
    }
}
