/*
 * Click listener for a gift row's minus button, working through MainActivity.addGiftCount on
 * adapter.this$0.
 */
package id.karaoke.singing.activities;

import android.view.View;

import id.karaoke.singing.data.models.Item;

/**
 * Takes one of the row's gift off, while any is chosen.
 */
public class GiftMinusClickListener implements View.OnClickListener {

    public final MainActivity.GiftAdapter adapter;
    public final Item item;
    public final MainActivity.GiftViewHolder holder;

    public GiftMinusClickListener(MainActivity.GiftAdapter adapter, Item item, MainActivity.GiftViewHolder holder) {
        this.adapter = adapter;
        this.item = item;
        this.holder = holder;
    }

    @Override
    public void onClick(View view) {
        // The call with 0 only gates the -1 call. A result of 2 leads to the -1 call, and the row
        // shows what that call returns; a result of 0 leaves the row unchanged.
        if (MainActivity.addGiftCount(adapter.this$0, item, 0) > 0) {
            int count = MainActivity.addGiftCount(adapter.this$0, item, -1);
            holder.countView.setText(String.valueOf(count));
        }
    }
}
