package app.ui.handlers;

import id.karaoke.singing.fragments.ProfileFragment;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Answer of a follow or unfollow request; the profile already shows the new state.
 */
public final class FollowCallback implements Callback<Void> {
    public final ProfileFragment fragment;

    public FollowCallback(ProfileFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onFailure(Call<Void> call, Throwable t) {
    }

    @Override
    public final void onResponse(Call<Void> call, Response<Void> response) {
    }
}
