package id.karaoke.singing.callbacks;

import id.karaoke.singing.activities.SplashActivity;
import id.karaoke.singing.data.models.User;
import id.karaoke.singing.data.models.Wrappers;

import f.s.a.g_2;

import u.a0;
import u.d_2;
import u.f_2;

/**
 * Checks the stored token at launch: a token the server refuses (401) is forgotten. Launch goes
 * on through the advertisement sync whatever the answer.
 */
public class SessionCheckCallback implements f_2<Wrappers.Single<User>> {

    public final SplashActivity activity;

    public SessionCheckCallback(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void b(d_2<Wrappers.Single<User>> call, a0<Wrappers.Single<User>> response) {
        if (response.a.i == 401) {
            g_2.f().edit().remove("server_token").apply();
        }
        activity.loadAdsThenOpen();
    }

    @Override
    public void a(d_2<Wrappers.Single<User>> call, Throwable t) {
        activity.loadAdsThenOpen();
    }
}
