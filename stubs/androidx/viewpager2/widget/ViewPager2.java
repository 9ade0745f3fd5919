// Stand-in for AndroidX ViewPager2: shows the adapter's current page (a fragment or a bound row), moves by setCurrentItem and tells the page-change callbacks.
package androidx.viewpager2.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import java.util.ArrayList;
import java.util.List;

public class ViewPager2 extends FrameLayout {

    public static final int ORIENTATION_VERTICAL = 1;

    /** PageTransformer: a transformPage */
    public interface g_2 {
        void a(View page, float position);
    }

    public abstract static class OnPageChangeCallback {
        public void onPageSelected(int position) {
        }
    }

    private final List<OnPageChangeCallback> callbacks = new ArrayList<>();
    private RecyclerView.Adapter adapter;
    private int current;
    private int shown = -1;

    public ViewPager2(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAdapter(RecyclerView.Adapter adapter) {
        this.adapter = adapter;
        current = 0;
        shown = -1;
        adapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                if (ViewPager2.this.adapter == adapter) {
                    show();
                }
            }

            @Override
            public void onItemRangeInserted(int positionStart, int itemCount) {
                if (ViewPager2.this.adapter == adapter && shown != current) {
                    show();
                }
            }
        });
        show();
    }

    public RecyclerView.Adapter getAdapter() {
        return adapter;
    }

    /**
     * The orientation is ignored here, while the real ViewPager2 switches its scroll direction to
     * match it.
     */
    public void setOrientation(int orientation) {
    }

    public void registerOnPageChangeCallback(OnPageChangeCallback callback) {
        callbacks.add(callback);
    }

    public int getCurrentItem() {
        return current;
    }

    public void setCurrentItem(int item) {
        // An index outside the adapter's range is dropped here, while the real ViewPager2 clamps
        // it to the nearest valid page.
        if (adapter != null && item != current && item >= 0 && item < adapter.getItemCount()) {
            current = item;
            show();
        }
    }

    @SuppressWarnings("unchecked")
    private void show() {
        if (current >= adapter.getItemCount()) {
            return;
        }
        shown = current;
        if (adapter instanceof FragmentStateAdapter) {
            ((FragmentStateAdapter) adapter).show(this, current);
        } else {
            removeAllViews();
            RecyclerView.a0 holder = adapter.onCreateViewHolder(this, adapter.getItemViewType(current));
            adapter.onBindViewHolder(holder, current);
            addView(holder.itemView);
        }
        for (OnPageChangeCallback callback : new ArrayList<>(callbacks)) {
            callback.onPageSelected(current);
        }
    }
}
