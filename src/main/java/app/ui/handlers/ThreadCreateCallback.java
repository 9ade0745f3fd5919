/*
 * Handles the reply to creating a message thread with a profile's user: on success it navigates to
 * that thread, and it always calls the done callback.
 */
package app.ui.handlers;

import app.ThreadArgs;
import id.karaoke.singing.activities.MainActivity;
import id.karaoke.singing.data.models.User;
import id.karaoke.singing.data.models.Wrappers;
import id.karaoke.singing.fragments.ProfileFragment;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ThreadCreateCallback implements Callback<Wrappers.Single<id.karaoke.singing.data.models.Thread>> {

    public final ProfileFragment fragment;
    public final f.s.a.e_2 doneCallback;
    public final User user;

    public ThreadCreateCallback(ProfileFragment fragment, User user, f.s.a.e_2 doneCallback) {
        this.fragment = fragment;
        this.user = user;
        this.doneCallback = doneCallback;
    }

    @Override
    public void onResponse(Call<Wrappers.Single<id.karaoke.singing.data.models.Thread>> call,
            Response<Wrappers.Single<id.karaoke.singing.data.models.Thread>> response) {
        // Any 2xx reply counts as success here, unlike the exact 200 check used for profile
        // loading.
        if (response != null && response.isSuccessful()) {
            id.karaoke.singing.data.models.Thread thread = response.body().data;
            MainActivity activity = (MainActivity) this.fragment.b1();
            // The thread screen title is the user's handle, for example "@alice".
            String title = "@" + this.user.username;
            ThreadArgs args = new ThreadArgs(title, thread.id, null);

            // Navigation uses the new thread's id from the response body.
            activity.getNavController().e(args);
        }
        // Called after both success and non-success replies, so the caller is notified either way.
        this.doneCallback.a();
    }

    @Override
    public void onFailure(Call<Wrappers.Single<id.karaoke.singing.data.models.Thread>> call, Throwable t) {
        // A failed request also reaches the done callback, but no navigation happens.
        this.doneCallback.a();
    }
}
