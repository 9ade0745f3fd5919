/*
 * Retrofit callback that shows a fetched wallet balance in the WalletFragment's balance TextView,
 * or shows a short internet-error toast when the request fails. Both paths call progress.a() first
 * and then check fragment.r0(). UI work happens only when r0() returns true.
 */
package app.ui.handlers;

import android.annotation.SuppressLint;
import android.widget.TextView;
import android.widget.Toast;

import id.karaoke.singing.R;
import id.karaoke.singing.data.models.Balance;
import id.karaoke.singing.data.models.Wrappers;
import id.karaoke.singing.fragments.WalletFragment;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class BalanceCallback
implements Callback<Wrappers.Single<Balance>> {
    public final WalletFragment fragment;
    public final f.s.a.e_2 progress;

    public BalanceCallback(WalletFragment walletFragment, f.s.a.e_2 progress) {
        this.fragment = walletFragment;
        this.progress = progress;
    }

    @Override
    public void onFailure(Call<Wrappers.Single<Balance>> call, Throwable throwable) {
        this.progress.a();
        if (!this.fragment.r0()) {
            return;
        }
        Toast.makeText(this.fragment.d1(), R.string.error_internet, Toast.LENGTH_SHORT).show();
    }

    @SuppressLint(value={"SetTextI18n"})
    @Override
    public void onResponse(Call<Wrappers.Single<Balance>> call, Response<Wrappers.Single<Balance>> response) {
        if (response != null) {
            int code = response.code();
        }
        this.progress.a();
        if (!this.fragment.r0()) {
            return;
        }
        // A null or unsuccessful response displays 0 instead of an error. On success the value
        // comes from the body's data field, so a balance of 250 shows as the text "250".
        int balance = response == null || !response.isSuccessful() ? 0 : ((Balance)((Wrappers.Single)response.body()).data).balance;
        ((TextView)this.fragment.K.findViewById(R.id.balance)).setText("" + balance);
    }
}
