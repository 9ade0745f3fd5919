/*
 * Retrofit callback for the server login: a 2xx reply passes body().data.token to
 * activity.handleLoginToken. A non-2xx reply and a transport failure both show the login_failed
 * toast.
 */
package id.karaoke.singing.activities;

import android.widget.Toast;

import id.karaoke.singing.R;
import id.karaoke.singing.data.models.Token;
import id.karaoke.singing.data.models.Wrappers;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;


/**
 * Takes the app token from a server login and logs in with it.
 */
public class GoogleLoginCallback implements Callback<Wrappers.Single<Token>> {

    public final MainActivity activity;

    public GoogleLoginCallback(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Call<Wrappers.Single<Token>> call, Response<Wrappers.Single<Token>> response) {
        if (response.isSuccessful()) {
            // Runs on the main thread through the callback executor set in MainApplication, so the
            // activity can update views directly.
            activity.handleLoginToken(response.body().data.token);
        } else {
            Toast.makeText(activity, R.string.login_failed, Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onFailure(Call<Wrappers.Single<Token>> call, Throwable t) {
        Toast.makeText(activity, R.string.login_failed, Toast.LENGTH_SHORT).show();
    }
}
