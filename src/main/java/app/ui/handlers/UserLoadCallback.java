/*
 * Finishes loading the own profile for the editor by storing the user and the load state in its
 * view model.
 */
package app.ui.handlers;

import id.karaoke.singing.common.LoadState;
import id.karaoke.singing.data.models.User;
import id.karaoke.singing.data.models.Wrappers;
import id.karaoke.singing.fragments.ProfileEditorFragment;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Hands the own profile to the editor's view model; any other answer ends in ERROR.
 */
public final class UserLoadCallback implements Callback<Wrappers.Single<User>> {
    public final ProfileEditorFragment fragment;

    public UserLoadCallback(ProfileEditorFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onFailure(Call<Wrappers.Single<User>> call, Throwable t) {
        // A request that got no answer ends in ERROR.
        fragment.viewModel.loadState.i(LoadState.ERROR);
    }

    @Override
    public final void onResponse(Call<Wrappers.Single<User>> call, Response<Wrappers.Single<User>> response) {
        if (response.isSuccessful()) {
            // The user is stored before the state changes, so an observer of LOADED can already
            // read it. A failed answer leaves the stored user as it was.
            fragment.viewModel.user.i(response.body().data);
        }
        fragment.viewModel.loadState.i(response.isSuccessful() ? LoadState.LOADED : LoadState.ERROR);
    }
}
