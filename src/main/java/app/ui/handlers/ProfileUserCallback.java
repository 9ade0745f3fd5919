/*
 * Handles the reply to a request for a profile's user and turns it into the profile view model's
 * user and load state.
 */
package app.ui.handlers;

import id.karaoke.singing.common.LoadState;
import id.karaoke.singing.data.models.User;
import id.karaoke.singing.data.models.Wrappers;
import id.karaoke.singing.fragments.ProfileFragment;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ProfileUserCallback implements Callback<Wrappers.Single<User>> {

    public final ProfileFragment fragment;

    public ProfileUserCallback(ProfileFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResponse(Call<Wrappers.Single<User>> call, Response<Wrappers.Single<User>> response) {
        LoadState loadState = LoadState.ERROR;
        // Only an exact 200 counts as success: a null response is treated as -1, and 201 or 204
        // both publish ERROR.
        if ((response != null ? response.code() : -1) == 200) {
            // The user is published before the LOADED state, and isRefreshing is cleared only on
            // this path.
            this.fragment.viewModel.user.i(response.body().data);
            this.fragment.mainViewModel.isRefreshing = false;
            loadState = LoadState.LOADED;
            this.fragment.viewModel.loadState.i(loadState);
        } else {
            // A non-200 reply leaves the user value and isRefreshing as they were.
            this.fragment.viewModel.loadState.i(loadState);
        }
    }

    @Override
    public void onFailure(Call<Wrappers.Single<User>> call, Throwable t) {
        // A network or parse failure publishes ERROR, just like a non-200 reply.
        this.fragment.viewModel.loadState.i(LoadState.ERROR);
    }
}
