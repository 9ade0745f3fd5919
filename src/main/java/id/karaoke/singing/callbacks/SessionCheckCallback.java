package id.karaoke.singing.callbacks;

import id.karaoke.singing.activities.SplashActivity;
import id.karaoke.singing.data.models.User;
import id.karaoke.singing.data.models.Wrappers;

import f.s.a.g_2;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;


/**
 * Checks the stored token at launch: a token the server refuses (401) is forgotten. Launch goes
 * on through the advertisement sync whatever the answer.
 */
public class SessionCheckCallback implements Callback<Wrappers.Single<User>> {

    public final SplashActivity activity;

    public SessionCheckCallback(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Call<Wrappers.Single<User>> call, Response<Wrappers.Single<User>> response) {
        if (response.code() == 401) {
            g_2.f().edit().remove("server_token").apply();
        }
        activity.loadAdsThenOpen();
    }

    @Override
    public void onFailure(Call<Wrappers.Single<User>> call, Throwable t) {
        activity.loadAdsThenOpen();
    }
}
