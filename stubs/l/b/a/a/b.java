// Stand-in for recyclerview-animators' animation adapter (short name): wraps an adapter, passes its rows and changes through and fades each bound row in.
package l.b.a.a;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

public class b extends RecyclerView.Adapter<RecyclerView.a0> {

    private final RecyclerView.Adapter<RecyclerView.a0> wrapped;

    @SuppressWarnings("unchecked")
    public b(RecyclerView.Adapter<? extends RecyclerView.a0> wrapped) {
        this.wrapped = (RecyclerView.Adapter<RecyclerView.a0>) wrapped;
        wrapped.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                notifyDataSetChanged();
            }

            @Override
            public void onItemRangeInserted(int positionStart, int itemCount) {
                notifyItemRangeInserted(positionStart, itemCount);
            }
        });
    }

    @Override
    public RecyclerView.a0 onCreateViewHolder(ViewGroup parent, int viewType) {
        return wrapped.onCreateViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.a0 holder, int position) {
        wrapped.onBindViewHolder(holder, position);
        // Each bind fades the row in again here, while the library by default animates a row only
        // the first time its position is shown.
        holder.itemView.setAlpha(0);
        holder.itemView.animate().alpha(1);
    }

    @Override
    public int getItemCount() {
        return wrapped.getItemCount();
    }

    @Override
    public int getItemViewType(int position) {
        return wrapped.getItemViewType(position);
    }
}
