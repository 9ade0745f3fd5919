// Stand-in for recyclerview-animators' scale-in adapter (short name): the animation adapter, rows grow in.
package l.b.a.a;

import androidx.recyclerview.widget.RecyclerView;

public class c_2 extends b {

    public c_2(RecyclerView.Adapter<? extends RecyclerView.a0> wrapped) {
        super(wrapped);
    }

    @Override
    public void onBindViewHolder(RecyclerView.a0 holder, int position) {
        super.onBindViewHolder(holder, position);
        holder.itemView.setScaleX(0.5f);
        holder.itemView.setScaleY(0.5f);
        holder.itemView.animate().scaleX(1).scaleY(1);
    }
}
