package id.karaoke.singing.activities;

import android.widget.Toast;

import id.karaoke.singing.R;
import id.karaoke.singing.data.models.Token;
import id.karaoke.singing.data.models.Wrappers;

import u.a0;
import u.d_2;
import u.f_2;

/**
 * Takes the app token from a server login and logs in with it.
 */
public class GoogleLoginCallback implements f_2<Wrappers.Single<Token>> {

    public final MainActivity activity;

    public GoogleLoginCallback(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void b(d_2<Wrappers.Single<Token>> call, a0<Wrappers.Single<Token>> response) {
        if (response.a()) {
            activity.handleLoginToken(response.b.data.token);
        } else {
            Toast.makeText(activity, R.string.login_failed, Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void a(d_2<Wrappers.Single<Token>> call, Throwable t) {
        Toast.makeText(activity, R.string.login_failed, Toast.LENGTH_SHORT).show();
    }
}
