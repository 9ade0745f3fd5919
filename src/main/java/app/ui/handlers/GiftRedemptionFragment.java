/*
 * Shows two lists, received gifts with a check box each and past redemptions, and sends the
 * checked gift item ids for redemption. The chosen list is the shared state: check boxes add and
 * remove ids, load clears it, and the redeem click sends a copy of it. Both lists are loaded when
 * the view is set up and again whenever a RedemptionEvent is posted, on the main thread.
 */
package app.ui.handlers;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import app.common.core.ui.EntryAdapter;
import app.ui.events.RedemptionEvent;

import id.karaoke.singing.MainApplication;
import id.karaoke.singing.R;
import id.karaoke.singing.data.api.ThreadApi;
import id.karaoke.singing.data.models.Gift;
import id.karaoke.singing.data.models.Redemption;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Lists the received gifts and the redemptions, and redeems the chosen items; reloads on each
 * RedemptionEvent.
 */
public class GiftRedemptionFragment extends Fragment
        implements View.OnClickListener, CompoundButton.OnCheckedChangeListener {

    /** chosen item ids */
    public final List<Integer> chosen = new ArrayList<>();

    @Override
    public View E0(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_gift_redemption, container, false);
    }

    @Override
    public void V0(View view, Bundle savedInstanceState) {
        view.findViewById(R.id.redeem).setOnClickListener(this);
        // The first load runs before registering with EventBus; later loads come from posted
        // RedemptionEvents.
        load(null);
        EventBus.getDefault().register(this);
    }

    @Override
    public void F0() {
        // Unregistering here stops events from reloading the lists after F0.
        EventBus.getDefault().unregister(this);
    }

    /** Loads both lists, with nothing chosen. */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void load(RedemptionEvent event) {
        // Clearing keeps chosen in step with the freshly bound rows, none of which is then
        // checked.
        chosen.clear();
        ThreadApi api = MainApplication.container.a(ThreadApi.class);
        new EntryAdapter(GiftIdExtractor.INSTANCE, this::bindGift)
                .show(this, (RecyclerView) K.findViewById(R.id.gifts), api::listReceivedGifts);
        new EntryAdapter(RedemptionIdMapper.INSTANCE, this::bindRedemption)
                .show(this, (RecyclerView) K.findViewById(R.id.redemptions), api::listRedemptions);
    }

    /**
     * Each gift row shows the item name and a value such as 3 × 50 for quantity 3 and price 50.
     * Its check box carries the item id as its tag.
     */
    public void bindGift(View row, Object item) {
        Gift gift = (Gift) item;
        ((TextView) row.findViewById(R.id.title)).setText(gift.item.name);
        ((TextView) row.findViewById(R.id.value)).setText(gift.quantity + " × " + gift.item.price);
        CompoundButton choice = row.findViewById(R.id.choice);
        choice.setVisibility(View.VISIBLE);
        // The tag is set before setChecked. On a reused row whose box already has this listener,
        // the change event then sees the new id, and because the checked state mirrors chosen,
        // that event leaves chosen as it was.
        choice.setTag(gift.item.id);
        choice.setChecked(chosen.contains(gift.item.id));
        choice.setOnCheckedChangeListener(this);
    }

    public void bindRedemption(View row, Object item) {
        Redemption redemption = (Redemption) item;
        ((TextView) row.findViewById(R.id.title)).setText(redemption.status);
        ((TextView) row.findViewById(R.id.value)).setText("" + redemption.amount);
    }

    @Override
    public void onCheckedChanged(CompoundButton button, boolean checked) {
        // getTag returns Object, so this is List.remove(Object) and removes the id value, not an
        // index. Removing first keeps an id from being added twice; for example, checking id 7
        // again still leaves one 7.
        chosen.remove(button.getTag());
        if (checked) {
            chosen.add((Integer) button.getTag());
        }
    }

    /** Redeems the chosen items. */
    @Override
    public void onClick(View view) {
        f.s.a.e_2 progress = new f.s.a.e_2(b1());
        progress.e(f.s.a.e_2.b.SPIN_INDETERMINATE);
        progress.d(n0(R.string.progress_title));
        progress.c(false);
        progress.f();
        // The request gets its own copy of chosen, so a later clear or check does not touch the
        // list handed to redeemGifts. The progress object goes to RedeemCallback together with
        // this fragment.
        MainApplication.container.a(ThreadApi.class).redeemGifts(new ArrayList<>(chosen))
                .enqueue(new RedeemCallback(this, progress));
    }
}
