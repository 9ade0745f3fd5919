/*
 * Retrofit callback that shows only the first promotion of a successful page, in a dialog with its
 * title, body and an ok button.
 */
package id.karaoke.singing.activities;

import id.karaoke.singing.R;
import id.karaoke.singing.data.models.Promotion;
import id.karaoke.singing.data.models.Wrappers;

import f.s.a.g_2;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;


/**
 * Shows the newest promotion not seen yet, and remembers it as seen.
 */
public class PromotionsCallback implements Callback<Wrappers.Paginated<Promotion>> {

    public final MainActivity activity;

    public PromotionsCallback(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Call<Wrappers.Paginated<Promotion>> call, Response<Wrappers.Paginated<Promotion>> response) {
        // A non-2xx reply, a null data list or an empty list all end with nothing shown.
        List<Promotion> promotions = response.isSuccessful() ? response.body().data : null;
        if (promotions != null && !promotions.isEmpty()) {
            Promotion promotion = promotions.get(0);
            // g_2.n gets createdAt under the key promotions_seen_until before the dialog is built.
            g_2.n("promotions_seen_until", promotion.createdAt);
            new f.n.b.f.o.b(activity)
                    .setTitle(promotion.title)
                    .setMessage(promotion.body)
                    .setPositiveButton(R.string.ok_button, null)
                    .show();
        }
    }

    /**
     * A transport failure shows nothing.
     */
    @Override
    public void onFailure(Call<Wrappers.Paginated<Promotion>> call, Throwable t) {
    }
}
