package karaoke.app.core.sources;

import id.karaoke.singing.MainApplication;
import id.karaoke.singing.data.api.ThreadApi;
import id.karaoke.singing.data.models.Comment;
import id.karaoke.singing.data.models.Wrappers;
import id.karaoke.singing.data.sources.PageDataSource;

import u.d_2;

/**
 * The comments of one clip, newest first, page by page.
 */
public class CommentSources {

    /** Makes the comment sources of a clip; sourceLiveData holds the latest one. */
    public static class CommentDataSourceFactory extends d.y.e_2.Factory<Integer, Comment> {

        public final int clipId;
        public final d.r.q_2<PageDataSource<Comment>> sourceLiveData = new d.r.q_2<>();

        public CommentDataSourceFactory(int clipId) {
            this.clipId = clipId;
        }

        @Override
        public PageDataSource<Comment> create() {
            PageDataSource<Comment> dataSource = new PageDataSource<Comment>() {
                @Override
                public d_2<Wrappers.Paginated<Comment>> fetch(int page) {
                    return MainApplication.container.a(ThreadApi.class).listComments(clipId, page);
                }
            };
            sourceLiveData.k(dataSource);
            return dataSource;
        }
    }
}
