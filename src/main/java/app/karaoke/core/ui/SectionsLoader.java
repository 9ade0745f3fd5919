/*
 * Retrofit callback for the discover request: a successful answer puts its data into the view
 * model's challenges and marks the state LOADED, while an error status or a network failure marks
 * the state ERROR.
 */
package app.karaoke.core.ui;

import id.karaoke.singing.common.LoadState;
import id.karaoke.singing.data.models.Challenge;
import id.karaoke.singing.data.models.Wrappers;
import id.karaoke.singing.fragments.DiscoverFragment;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;


/**
 * Takes the discover answer: its challenges go to the pager, and the request's state follows.
 */
public final class SectionsLoader implements Callback<Wrappers.Single<List<Challenge>>> {
    public final DiscoverFragment fragment;

    public SectionsLoader(DiscoverFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onResponse(Call<Wrappers.Single<List<Challenge>>> call, Response<Wrappers.Single<List<Challenge>>> response) {
        if (response.isSuccessful()) {
            // The challenges are handed over before the state changes, so whatever reacts to
            // LOADED can already find the new list.
            fragment.viewModel.challenges.i(response.body().data);
            fragment.viewModel.state.i(LoadState.LOADED);
        } else {
            fragment.viewModel.state.i(LoadState.ERROR);
        }
    }

    @Override
    public final void onFailure(Call<Wrappers.Single<List<Challenge>>> call, Throwable t) {
        fragment.viewModel.state.i(LoadState.ERROR);
    }
}
