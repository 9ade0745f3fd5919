package app.ui.handlers;

import id.karaoke.singing.common.LoadState;
import id.karaoke.singing.data.models.User;
import id.karaoke.singing.data.models.Wrappers;
import id.karaoke.singing.fragments.ProfileEditorFragment;

/**
 * Hands the own profile to the editor's view model; any other answer ends in ERROR.
 */
public final class UserLoadCallback implements u.f_2<Wrappers.Single<User>> {
    public final ProfileEditorFragment fragment;

    public UserLoadCallback(ProfileEditorFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void a(u.d_2<Wrappers.Single<User>> call, Throwable t) {
        fragment.viewModel.loadState.i(LoadState.ERROR);
    }

    @Override
    public final void b(u.d_2<Wrappers.Single<User>> call, u.a0<Wrappers.Single<User>> response) {
        if (response.a()) {
            fragment.viewModel.user.i(response.b.data);
        }
        fragment.viewModel.loadState.i(response.a() ? LoadState.LOADED : LoadState.ERROR);
    }
}
