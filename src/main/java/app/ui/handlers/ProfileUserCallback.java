package app.ui.handlers;

import id.karaoke.singing.common.LoadState;
import id.karaoke.singing.data.models.User;
import id.karaoke.singing.data.models.Wrappers;
import id.karaoke.singing.fragments.ProfileFragment;

public class ProfileUserCallback implements u.f_2<Wrappers.Single<User>> {

    public final ProfileFragment fragment;

    public ProfileUserCallback(ProfileFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void b(u.d_2<Wrappers.Single<User>> call, u.a0<Wrappers.Single<User>> response) {
        LoadState loadState = LoadState.ERROR;
        // Only a value of exactly 200 counts as success. A null response or any other value ends
        // in ERROR.
        if ((response != null ? response.a.i : -1) == 200) {
            // The user is published before the LOADED state, and isRefreshing is cleared only on
            // this path.
            this.fragment.viewModel.user.i(response.b.data);
            this.fragment.mainViewModel.isRefreshing = false;
            loadState = LoadState.LOADED;
            this.fragment.viewModel.loadState.i(loadState);
        } else {
            this.fragment.viewModel.loadState.i(loadState);
        }
    }

    @Override
    public void a(u.d_2<Wrappers.Single<User>> call, Throwable t) {
        this.fragment.viewModel.loadState.i(LoadState.ERROR);
    }
}
