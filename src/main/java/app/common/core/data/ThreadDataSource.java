package app.common.core.data;

import id.karaoke.singing.MainApplication;
import id.karaoke.singing.data.api.ThreadApi;
import id.karaoke.singing.data.models.Thread;
import id.karaoke.singing.data.models.Wrappers;
import id.karaoke.singing.data.sources.PageSourceFactory;

import retrofit2.Call;


/** The signed-in user's threads, page by page. */
public class ThreadDataSource {

    /** Makes the sources; sourceLiveData holds the latest one. */
    public static class Factory extends PageSourceFactory<Thread> {

        @Override
        public Call<Wrappers.Paginated<Thread>> fetch(int page) {
            return MainApplication.container.a(ThreadApi.class).listThreads(page);
        }
    }
}
