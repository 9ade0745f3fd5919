/*
 * Shows one plain TextView row per FilterType constant, in declaration order, each labelled with
 * the constant's name and with the shared thumbnail drawn at its left. A tap passes that row's
 * constant to listener, which must be assigned before rows are tapped because the click lambda
 * dereferences it directly.
 */
package karaoke.app.core.adapters;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Lists every filter beside the clip's thumbnail; a tap tells the listener.
 */
public class FilterAdapter extends RecyclerView.Adapter<RecyclerView.a0> {

    /** Told of the filter the user picks. */
    public interface Listener {
        void onFilterSelected(FilterType filter);
    }

    public final Context context;
    public final Bitmap thumbnail;
    /**
     * Not final and not set by the constructor; the owner assigns it after creating the adapter.
     */
    public Listener listener;

    public FilterAdapter(Context context, Bitmap thumbnail) {
        this.context = context;
        this.thumbnail = thumbnail;
    }

    @Override
    public RecyclerView.a0 onCreateViewHolder(ViewGroup parent, int viewType) {
        return new RecyclerView.a0(new TextView(context));
    }

    @Override
    public void onBindViewHolder(RecyclerView.a0 holder, int position) {
        // The position indexes values(), which has the same length as getItemCount; for example
        // position 2 binds SEPIA.
        FilterType filter = FilterType.values()[position];
        TextView view = (TextView) holder.itemView;
        view.setText(filter.name());
        view.setCompoundDrawablesWithIntrinsicBounds(new BitmapDrawable(context.getResources(), thumbnail), null, null, null);
        // The lambda captures this bind's constant, so a recycled row that is bound again gets a
        // listener for its new filter.
        view.setOnClickListener(v -> listener.onFilterSelected(filter));
    }

    @Override
    public int getItemCount() {
        return FilterType.values().length;
    }
}
