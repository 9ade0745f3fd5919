package app.common.core.data;

import id.karaoke.singing.MainApplication;
import id.karaoke.singing.data.api.ThreadApi;
import id.karaoke.singing.data.models.Thread;
import id.karaoke.singing.data.models.Wrappers;
import id.karaoke.singing.data.sources.PageDataSource;

import u.d_2;

/** The signed-in user's threads, page by page. */
public class ThreadDataSource extends PageDataSource<Thread> {

    @Override
    public d_2<Wrappers.Paginated<Thread>> fetch(int page) {
        return MainApplication.container.a(ThreadApi.class).listThreads(page);
    }

    /** Makes the sources; sourceLiveData holds the latest one. */
    public static class Factory extends d.y.e_2.Factory<Integer, Thread> {

        public final d.r.q_2<ThreadDataSource> sourceLiveData = new d.r.q_2<>();

        @Override
        public ThreadDataSource create() {
            ThreadDataSource source = new ThreadDataSource();
            sourceLiveData.k(source);
            return source;
        }
    }
}
