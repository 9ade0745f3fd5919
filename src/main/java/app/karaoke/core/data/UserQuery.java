package app.karaoke.core.data;

import id.karaoke.singing.MainApplication;
import id.karaoke.singing.data.api.ThreadApi;
import id.karaoke.singing.data.models.User;
import id.karaoke.singing.data.models.Wrappers;
import id.karaoke.singing.data.sources.PageDataSource;

import u.d_2;

/**
 * A user's followers, or the users that user follows, paged from the server.
 */
public class UserQuery extends PageDataSource<User> {

    public final int userId;
    public final boolean following;

    public UserQuery(int userId, boolean following) {
        this.userId = userId;
        this.following = following;
    }

    @Override
    public d_2<Wrappers.Paginated<User>> fetch(int page) {
        ThreadApi api = MainApplication.container.a(ThreadApi.class);
        return following ? api.listFollowing(userId, page) : api.listFollowers(userId, page);
    }

    /**
     * Makes the sources of the list; sourceLiveData holds the latest one.
     */
    public static class Args extends d.y.e_2.Factory<Integer, User> {

        public final int userId;
        public final boolean following;
        public final d.r.q_2<UserQuery> sourceLiveData = new d.r.q_2<>();

        public Args(int userId, boolean following) {
            this.userId = userId;
            this.following = following;
        }

        @Override
        public UserQuery create() {
            UserQuery source = new UserQuery(userId, following);
            sourceLiveData.k(source);
            return source;
        }
    }
}
