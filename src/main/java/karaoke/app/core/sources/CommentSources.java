package karaoke.app.core.sources;

import id.karaoke.singing.MainApplication;
import id.karaoke.singing.data.api.ThreadApi;
import id.karaoke.singing.data.models.Comment;
import id.karaoke.singing.data.models.Wrappers;
import id.karaoke.singing.data.sources.PageSourceFactory;

import retrofit2.Call;


/**
 * The comments of one clip, newest first, page by page.
 */
public class CommentSources {

    /** Makes the comment sources of a clip; sourceLiveData holds the latest one. */
    public static class CommentDataSourceFactory extends PageSourceFactory<Comment> {

        public final int clipId;

        public CommentDataSourceFactory(int clipId) {
            this.clipId = clipId;
        }

        @Override
        public Call<Wrappers.Paginated<Comment>> fetch(int page) {
            return MainApplication.container.a(ThreadApi.class).listComments(clipId, page);
        }
    }
}
