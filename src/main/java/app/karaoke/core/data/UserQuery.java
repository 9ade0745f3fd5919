package app.karaoke.core.data;

import id.karaoke.singing.MainApplication;
import id.karaoke.singing.data.api.ThreadApi;
import id.karaoke.singing.data.models.User;
import id.karaoke.singing.data.models.Wrappers;
import id.karaoke.singing.data.sources.PageSourceFactory;

import retrofit2.Call;


/**
 * A user's followers, or the users that user follows, paged from the server.
 */
public class UserQuery {

    /**
     * Makes the sources of the list; sourceLiveData holds the latest one.
     */
    public static class Args extends PageSourceFactory<User> {

        public final int userId;
        public final boolean following;

        public Args(int userId, boolean following) {
            this.userId = userId;
            this.following = following;
        }

        @Override
        public Call<Wrappers.Paginated<User>> fetch(int page) {
            ThreadApi api = MainApplication.container.a(ThreadApi.class);
            return following ? api.listFollowing(userId, page) : api.listFollowers(userId, page);
        }
    }
}
