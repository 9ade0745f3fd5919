// Stand-in for AndroidX Paging PagedListAdapter: c is the differ (a(position) getItem, d(list) submitList); rows follow the submitted PagedList as it grows.
package d.y;

import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

public abstract class k_2<T, VH extends RecyclerView.a0> extends RecyclerView.Adapter<VH> {

    /** AsyncPagedListDiffer */
    public static class Differ<T> {
        private final RecyclerView.Adapter<?> adapter;
        private final DiffUtil.ItemCallback<T> diffCallback;
        private final j_2.Callback changed;
        private j_2<T> list;

        Differ(RecyclerView.Adapter<?> adapter, DiffUtil.ItemCallback<T> diffCallback) {
            this.adapter = adapter;
            this.diffCallback = diffCallback;
            this.changed = adapter::notifyItemRangeInserted;
        }

        /** getItem */
        public T a(int position) {
            list.loadAround(position);
            return list.get(position);
        }

        /** submitList: rows are rebound unless every row is the same item with the same contents. */
        public void d(j_2<T> newList) {
            j_2<T> old = list;
            if (old != null) {
                old.callbacks.remove(changed);
            }
            list = newList;
            if (newList != null) {
                newList.callbacks.add(changed);
            }
            // Rebinds every row when anything differs, whereas the library's differ works out the
            // diff off the main thread and sends only the changed ranges.
            if (!same(old, newList)) {
                adapter.notifyDataSetChanged();
            }
        }

        private boolean same(j_2<T> old, j_2<T> newList) {
            if (old == null || newList == null || old.size() != newList.size()) {
                return old == newList;
            }
            for (int i = 0; i < old.size(); i++) {
                if (!diffCallback.areItemsTheSame(old.get(i), newList.get(i))
                        || !diffCallback.areContentsTheSame(old.get(i), newList.get(i))) {
                    return false;
                }
            }
            return true;
        }

        int size() {
            return list == null ? 0 : list.size();
        }
    }

    public final Differ<T> c;

    public k_2(DiffUtil.ItemCallback<T> diffCallback) {
        c = new Differ<>(this, diffCallback);
    }

    public void submitList(j_2<T> list) {
        c.d(list);
    }

    @Override
    public int getItemCount() {
        return c.size();
    }
}
