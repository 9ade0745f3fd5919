/*
 * Retrofit callback for a gift redemption request that reports the outcome to the user. On success
 * it posts a RedemptionEvent on the default EventBus and then shows a confirmation toast. A 422
 * response shows the first message from the error body's errors.items array. Any other
 * unsuccessful response, and any transport failure, shows a generic error toast. progress.a() runs
 * first on every path, and toasts appear only when fragment.r0() returns true.
 */
package app.ui.handlers;

import android.widget.Toast;

import app.ui.events.RedemptionEvent;

import id.karaoke.singing.R;
import id.karaoke.singing.data.models.Gift;
import id.karaoke.singing.data.models.Wrappers;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONArray;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class RedeemCallback implements Callback<Wrappers.Paginated<Gift>> {
    public final GiftRedemptionFragment fragment;
    public final f.s.a.e_2 progress;
    public RedeemCallback(GiftRedemptionFragment fragment, f.s.a.e_2 progress) {
        this.fragment = fragment;
        this.progress = progress;
    }
    @Override
    public void onFailure(Call<Wrappers.Paginated<Gift>> call, Throwable throwable) {
        progress.a();
        if (fragment.r0()) {
            Toast.makeText(fragment.d1(), R.string.error_internet, Toast.LENGTH_SHORT).show();
        }
    }
    @Override
    public void onResponse(Call<Wrappers.Paginated<Gift>> call, Response<Wrappers.Paginated<Gift>> response) {
        // -1 stands for a null response, so a null response can never match the 422 check.
        final int code = (response != null) ? response.code() : -1;
        progress.a();
        if (response == null || !response.isSuccessful()) {
            // A 422 while r0() is false skips this block and then returns at the r0() check below,
            // without a toast.
            if (code == 422 && fragment.r0()) {
                // For a body like {"errors":{"items":["msg"]}}, the toast shows "msg". A missing
                // key shows nothing. An empty array makes getString(0) throw, and that exception
                // is swallowed along with any read or parse error.
                try {
                    String text = response.errorBody().string();
                    JSONObject object = new JSONObject(text);
                    if (object.has("errors")) {
                        object = object.getJSONObject("errors");
                        if (object.has("items")) {
                            JSONArray array = object.getJSONArray("items");
                            Toast.makeText(fragment.d1(), array.getString(0), Toast.LENGTH_SHORT).show();
                        }
                    }
                } catch (Exception ignored) {}
                // Returning here stops the generic error toast from following the specific one,
                // even when no message could be extracted.
                return;
            }
            if (!fragment.r0()) {
                return;
            }
            Toast.makeText(fragment.d1(), R.string.error_unknown, Toast.LENGTH_SHORT).show();
        } else {
            // The event is posted before the r0() check, so subscribers learn of the redemption
            // even when no toast is shown.
            EventBus.getDefault().post(new RedemptionEvent());
            if (!fragment.r0()) {
                return;
            }
            Toast.makeText(fragment.d1(), R.string.message_redemption_submitted, Toast.LENGTH_SHORT).show();
        }
    }
}
