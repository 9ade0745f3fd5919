/*
 * Starts a chat from a profile: a signed-in user with a loaded profile user triggers createThread
 * on ThreadApi, and ThreadCreateCallback gets the answer along with the fragment, the user and the
 * progress object built beforehand; a signed-out user gets a login-required toast instead.
 */
package app.ui.handlers;

import android.view.View;
import android.widget.Toast;

import id.karaoke.singing.MainApplication;
import id.karaoke.singing.R;
import id.karaoke.singing.data.api.ThreadApi;
import id.karaoke.singing.data.models.User;
import id.karaoke.singing.fragments.ProfileFragment;

/**
 * Creates (or finds) the thread with the profile's user on the server, then opens its messages.
 */
public final class ChatClickListener implements View.OnClickListener {
    public final ProfileFragment fragment;

    public ChatClickListener(ProfileFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        if (fragment.mainViewModel.loggedIn) {
            User user = fragment.viewModel.user.d();
            // Without a loaded user the tap does nothing, not even a toast.
            if (user != null) {
                f.s.a.e_2 progress = new f.s.a.e_2(fragment.d1()).e(f.s.a.e_2.b.SPIN_INDETERMINATE).c(false).f();
                MainApplication.container.a(ThreadApi.class).createThread(user.id)
                        .enqueue(new ThreadCreateCallback(fragment, user, progress));
            }
        } else {
            Toast.makeText(fragment.d1(), R.string.login_required_message, Toast.LENGTH_SHORT).show();
        }
    }
}
