/*
 * Click listener for a gift row's plus button: it calls MainActivity.addGiftCount on
 * adapter.this$0 with 1 and shows the returned number in the row's countView. No upper bound is
 * checked here.
 */
package id.karaoke.singing.activities;

import android.view.View;

import id.karaoke.singing.data.models.Item;

/**
 * Adds one of the row's gift.
 */
public class GiftPlusClickListener implements View.OnClickListener {

    public final MainActivity.GiftAdapter adapter;
    public final Item item;
    public final MainActivity.GiftViewHolder holder;

    public GiftPlusClickListener(MainActivity.GiftAdapter adapter, Item item, MainActivity.GiftViewHolder holder) {
        this.adapter = adapter;
        this.item = item;
        this.holder = holder;
    }

    @Override
    public void onClick(View view) {
        int count = MainActivity.addGiftCount(adapter.this$0, item, 1);
        holder.countView.setText(String.valueOf(count));
    }
}
