/*
 * Retrofit callback for a request that returns a payment redirect URL. On success it opens
 * PaymentActivity with that URL as the intent data, started for a result with request code 100. A
 * transport failure or an unsuccessful response shows a toast instead. Each path calls
 * progress.a() first, and UI work happens only when fragment.r0() returns true.
 */
package app.ui.handlers;

import android.content.Intent;
import android.net.Uri;
import android.widget.Toast;

import id.karaoke.singing.R;
import id.karaoke.singing.activities.PaymentActivity;
import id.karaoke.singing.data.models.Redirect;
import id.karaoke.singing.data.models.Wrappers;
import id.karaoke.singing.fragments.WalletFragment;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class PaymentRedirectCallback implements Callback<Wrappers.Single<Redirect>> {
    public final WalletFragment fragment;
    public final f.s.a.e_2 progress;

    public PaymentRedirectCallback(WalletFragment fragment, f.s.a.e_2 progress) {
        this.fragment = fragment;
        this.progress = progress;
    }

    @Override
    public void onFailure(Call<Wrappers.Single<Redirect>> call, Throwable t) {
        progress.a();
        if (!fragment.r0()) {
            return;
        }
        Toast.makeText(fragment.d1(), R.string.error_internet, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onResponse(Call<Wrappers.Single<Redirect>> call, Response<Wrappers.Single<Redirect>> response) {
        if (response != null) {
            int code = response.code();
        }
        progress.a();
        if (!fragment.r0()) {
            return;
        }
        // A null or non-2xx response gets the unknown-error toast, while a transport failure in
        // onFailure gets the internet-error toast.
        if (response == null || !response.isSuccessful()) {
            Toast.makeText(fragment.d1(), R.string.error_unknown, Toast.LENGTH_SHORT).show();
        } else if (fragment.r0()) {
            // The body is read only after isSuccessful(), so the redirect comes from a 2xx
            // response's data field.
            final String redirect = response.body().data.redirect;
            Intent intent = new Intent(fragment.d1(), PaymentActivity.class);
            intent.setData(Uri.parse(redirect));
            // Starting through the fragment sends the result back to this fragment under request
            // code 100.
            fragment.startActivityForResult(intent, 100);
        }
    }
}
