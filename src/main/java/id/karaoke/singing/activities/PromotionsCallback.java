package id.karaoke.singing.activities;

import id.karaoke.singing.R;
import id.karaoke.singing.data.models.Promotion;
import id.karaoke.singing.data.models.Wrappers;

import f.s.a.g_2;

import java.util.List;

import u.a0;
import u.d_2;
import u.f_2;

/**
 * Shows the newest promotion not seen yet, and remembers it as seen.
 */
public class PromotionsCallback implements f_2<Wrappers.Paginated<Promotion>> {

    public final MainActivity activity;

    public PromotionsCallback(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void b(d_2<Wrappers.Paginated<Promotion>> call, a0<Wrappers.Paginated<Promotion>> response) {
        List<Promotion> promotions = response.a() ? response.b.data : null;
        if (promotions != null && !promotions.isEmpty()) {
            Promotion promotion = promotions.get(0);
            g_2.n("promotions_seen_until", promotion.createdAt);
            new f.n.b.f.o.b(activity)
                    .setTitle(promotion.title)
                    .setMessage(promotion.body)
                    .setPositiveButton(R.string.ok_button, null)
                    .show();
        }
    }

    @Override
    public void a(d_2<Wrappers.Paginated<Promotion>> call, Throwable t) {
    }
}
