// Stand-in for AndroidX RecyclerView: binds every row of its adapter as a child view, laid out by its layout manager (a column by default), again on each change.
package androidx.recyclerview.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.List;

public class RecyclerView extends LinearLayout {

    /** ViewHolder (short name) */
    public static class a0 {
        public final View itemView;

        public a0(View itemView) {
            this.itemView = itemView;
        }
    }

    /** ViewHolder under its own name */
    public static class ViewHolder extends a0 {
        public ViewHolder(View itemView) {
            super(itemView);
        }
    }

    public abstract static class AdapterDataObserver {
        public void onChanged() {
        }

        public void onItemRangeInserted(int positionStart, int itemCount) {
            onChanged();
        }
    }

    /** AdapterDataObserver (short name) */
    public abstract static class g_2 extends AdapterDataObserver {
    }

    /** Places the bound rows in the list. */
    public abstract static class LayoutManager {
        abstract void layout(RecyclerView list, List<View> rows);
    }

    public abstract static class ItemDecoration {
        protected void attach(RecyclerView list) {
        }
    }

    public abstract static class Adapter<VH extends a0> {
        private final List<AdapterDataObserver> observers = new ArrayList<>();

        public abstract VH onCreateViewHolder(ViewGroup parent, int viewType);

        public abstract void onBindViewHolder(VH holder, int position);

        public abstract int getItemCount();

        public int getItemViewType(int position) {
            return 0;
        }

        public void registerAdapterDataObserver(AdapterDataObserver observer) {
            observers.add(observer);
        }

        public void notifyDataSetChanged() {
            for (AdapterDataObserver observer : new ArrayList<>(observers)) {
                observer.onChanged();
            }
        }

        public void notifyItemRangeInserted(int positionStart, int itemCount) {
            for (AdapterDataObserver observer : new ArrayList<>(observers)) {
                observer.onItemRangeInserted(positionStart, itemCount);
            }
        }
    }

    private Adapter adapter;
    private LayoutManager layoutManager;
    private final List<View> rows = new ArrayList<>();
    private final AdapterDataObserver rebinder = new AdapterDataObserver() {
        @Override
        public void onChanged() {
            bindRows();
        }

        @Override
        public void onItemRangeInserted(int positionStart, int itemCount) {
            if (itemCount > 0) {
                bindRows();
            }
        }
    };

    public RecyclerView(Context context) {
        this(context, null);
    }

    public RecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    /**
     * AndroidX accepts a null adapter to clear the list; here null throws NullPointerException
     * when the observer is registered.
     */
    public void setAdapter(Adapter adapter) {
        if (this.adapter != null) {
            this.adapter.observers.remove(rebinder);
        }
        this.adapter = adapter;
        adapter.registerAdapterDataObserver(rebinder);
        bindRows();
    }

    public void setLayoutManager(LayoutManager layoutManager) {
        this.layoutManager = layoutManager;
        if (adapter != null) {
            bindRows();
        }
    }

    /** addItemDecoration */
    public void f(ItemDecoration decoration) {
        // Decorations add no offsets and draw nothing here.
        decoration.attach(this);
    }

    /** smoothScrollToPosition: brings the row at that position on screen. */
    public void j0(int position) {
        if (position >= 0 && position < rows.size()) {
            View row = rows.get(position);
            row.requestRectangleOnScreen(new android.graphics.Rect(0, 0, row.getWidth(), row.getHeight()));
        }
    }

    @SuppressWarnings("unchecked")
    private void bindRows() {
        removeAllViews();
        rows.clear();
        // Every change makes and binds a new holder for each position, with no recycling and no
        // limit to visible rows, unlike AndroidX.
        for (int position = 0; position < adapter.getItemCount(); position++) {
            a0 holder = adapter.onCreateViewHolder(this, adapter.getItemViewType(position));
            adapter.onBindViewHolder(holder, position);
            rows.add(holder.itemView);
        }
        // Without a layout manager AndroidX lays out no rows; this stub adds them as a column.
        if (layoutManager == null) {
            rows.forEach(this::addView);
        } else {
            layoutManager.layout(this, rows);
        }
    }
}
