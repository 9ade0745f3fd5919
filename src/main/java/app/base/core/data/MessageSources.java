/*
 * Pages one thread's messages from the server: every page index becomes a listMessages call for
 * the fixed threadId. The nested factory builds a new source on each create() and hands it to
 * sourceLiveData before returning it, so code holding the factory can reach the most recent
 * source.
 */
package app.base.core.data;

import id.karaoke.singing.MainApplication;
import id.karaoke.singing.data.api.ThreadApi;
import id.karaoke.singing.data.models.Message;
import id.karaoke.singing.data.models.Wrappers;
import id.karaoke.singing.data.sources.PageDataSource;

import retrofit2.Call;

import androidx.lifecycle.MutableLiveData;

/** The messages of one thread, newest first, page by page. */
public class MessageSources extends PageDataSource<Message> {

    public final int threadId;

    public MessageSources(int threadId) {
        this.threadId = threadId;
    }

    @Override
    public Call<Wrappers.Paginated<Message>> fetch(int page) {
        // A new call is made per page, so threadId and page are the only inputs; the thread never
        // changes for this source.
        return MainApplication.container.a(ThreadApi.class).listMessages(threadId, page);
    }

    /** Makes the sources; sourceLiveData holds the latest one. */
    public static class MessageDataSourceFactory extends d.y.e_2.Factory<Integer, Message> {

        public final int threadId;
        public final MutableLiveData<MessageSources> sourceLiveData = new MutableLiveData<>();

        public MessageDataSourceFactory(int threadId) {
            this.threadId = threadId;
        }

        @Override
        public MessageSources create() {
            // Each create() returns a fresh source for the same thread; earlier sources are not
            // reused.
            MessageSources source = new MessageSources(threadId);
            sourceLiveData.k(source);
            return source;
        }
    }
}
