/*
 * Retrofit callback for the verification request: progress.a() runs first on every outcome, then a
 * toast reports the result. Only a 2xx reply also navigates up through the host MainActivity.
 */
package app.ui.handlers;

import android.widget.Toast;

import id.karaoke.singing.R;
import id.karaoke.singing.activities.MainActivity;
import id.karaoke.singing.fragments.RequestVerificationFragment;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Ends the upload's progress; on success says so and goes back, otherwise shows the error.
 */
public final class VerificationRequestCallback implements Callback<Void> {
    public final RequestVerificationFragment fragment;
    public final f.s.a.e_2 progress;

    public VerificationRequestCallback(RequestVerificationFragment fragment, f.s.a.e_2 progress) {
        this.fragment = fragment;
        this.progress = progress;
    }

    @Override
    public final void onFailure(Call<Void> call, Throwable t) {
        progress.a();
        // A transport failure, with no HTTP reply, gets the internet error message.
        Toast.makeText(fragment.d1(), R.string.error_internet, Toast.LENGTH_SHORT).show();
    }

    @Override
    public final void onResponse(Call<Void> call, Response<Void> response) {
        progress.a();
        // isSuccessful covers 2xx codes; any other code, such as 400 or 500, takes the
        // unknown-error branch and stays on this screen.
        if (response.isSuccessful()) {
            Toast.makeText(fragment.d1(), R.string.message_verification_submitted, Toast.LENGTH_SHORT).show();
            ((MainActivity) fragment.b1()).navigateUp();
        } else {
            Toast.makeText(fragment.d1(), R.string.error_unknown, Toast.LENGTH_SHORT).show();
        }
    }
}
