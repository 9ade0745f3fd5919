package app.ui.handlers;

import app.ThreadArgs;
import id.karaoke.singing.activities.MainActivity;
import id.karaoke.singing.data.models.User;
import id.karaoke.singing.data.models.Wrappers;
import id.karaoke.singing.fragments.ProfileFragment;

public class ThreadCreateCallback implements u.f_2<Wrappers.Single<id.karaoke.singing.data.models.Thread>> {

    public final ProfileFragment fragment;
    public final f.s.a.e_2 doneCallback;
    public final User user;

    public ThreadCreateCallback(ProfileFragment fragment, User user, f.s.a.e_2 doneCallback) {
        this.fragment = fragment;
        this.user = user;
        this.doneCallback = doneCallback;
    }

    @Override
    public void b(u.d_2<Wrappers.Single<id.karaoke.singing.data.models.Thread>> call,
            u.a0<Wrappers.Single<id.karaoke.singing.data.models.Thread>> response) {
        // Navigation happens only for a successful response. The thread title is "@" plus the
        // username, for example "@anna".
        if (response != null && response.a()) {
            id.karaoke.singing.data.models.Thread thread = response.b.data;
            MainActivity activity = (MainActivity) this.fragment.b1();
            String title = "@" + this.user.username;
            ThreadArgs args = new ThreadArgs(title, thread.id, null);

            activity.getNavController().e(args);
        }
        // doneCallback runs on success, on an unsuccessful response and on failure, so whatever
        // waits on it always finishes.
        this.doneCallback.a();
    }

    @Override
    public void a(u.d_2<Wrappers.Single<id.karaoke.singing.data.models.Thread>> call, Throwable t) {
        this.doneCallback.a();
    }
}
