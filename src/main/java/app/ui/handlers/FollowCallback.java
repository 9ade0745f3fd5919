package app.ui.handlers;

import id.karaoke.singing.fragments.ProfileFragment;

/**
 * Answer of a follow or unfollow request; the profile already shows the new state.
 */
public final class FollowCallback implements u.f_2<Void> {
    public final ProfileFragment fragment;

    public FollowCallback(ProfileFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void a(u.d_2<Void> call, Throwable t) {
    }

    @Override
    public final void b(u.d_2<Void> call, u.a0<Void> response) {
    }
}
