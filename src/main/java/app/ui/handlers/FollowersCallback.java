package app.ui.handlers;

import id.karaoke.singing.fragments.FollowersFragment;

/**
 * Ignores both failures and responses, and never keeps the fragment it is given.
 */
public class FollowersCallback
implements u.f_2<q.k0> {
    public FollowersCallback(FollowersFragment followersFragment) {
    }

    @Override
    public void a(u.d_2<q.k0> call, Throwable throwable) {
    }

    @Override
    public void b(u.d_2<q.k0> call, u.a0<q.k0> response) {
        if (response != null) {
            int code = response.a.i;
        }
    }
}
