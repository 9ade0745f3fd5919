package karaoke.app.core.sources;

import android.os.Bundle;

import androidx.lifecycle.MutableLiveData;

import id.karaoke.singing.MainApplication;
import id.karaoke.singing.data.api.ThreadApi;
import id.karaoke.singing.data.models.Clip;
import id.karaoke.singing.data.models.Wrappers;
import id.karaoke.singing.data.sources.PageDataSource;

import retrofit2.Call;

/**
 * The server's clips that a "params" bundle selects: a "user" id, "mine", "liked", "saved",
 * "hashtags", a "song" id or "sections".
 */
public class ClipSources {

    /** The selected clips page by page, the clip "first" (when not null) on top. */
    public static class ClipDataSource extends PageDataSource<Clip> {

        public final Bundle params;
        public final Integer first;

        public ClipDataSource(Bundle params, Integer first) {
            this.params = params;
            this.first = first;
        }

        @Override
        public Call<Wrappers.Paginated<Clip>> fetch(int page) {
            return MainApplication.container.a(ThreadApi.class).listClips(first, number("user"),
                    params.getBoolean("mine"), params.getBoolean("liked"), params.getBoolean("saved"),
                    params.getStringArrayList("hashtags"), number("song"),
                    params.getIntegerArrayList("sections"), page);
        }

        private Integer number(String key) {
            return params.containsKey(key) ? params.getInt(key) : null;
        }
    }

    /** Makes the sources (the clip "first", when not null, on top); sourceLiveData holds the latest. */
    public static class ClipDataSourceFactory extends d.y.e_2.Factory<Integer, Clip> {

        public final Bundle params;
        public final Integer first;
        public final MutableLiveData<ClipDataSource> sourceLiveData = new MutableLiveData<>();

        public ClipDataSourceFactory(Bundle params) {
            this(params, null);
        }

        public ClipDataSourceFactory(Bundle params, Integer first) {
            this.params = params;
            this.first = first;
        }

        @Override
        public ClipDataSource create() {
            ClipDataSource dataSource = new ClipDataSource(params, first);
            sourceLiveData.k(dataSource);
            return dataSource;
        }
    }
}
