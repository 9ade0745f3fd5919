// Stand-in for AndroidX DiffUtil: ItemCallback tells whether two rows are the same item with the same contents.
package androidx.recyclerview.widget;

public class DiffUtil {

    public abstract static class ItemCallback<T> {
        public abstract boolean areItemsTheSame(T oldItem, T newItem);

        public abstract boolean areContentsTheSame(T oldItem, T newItem);
    }
}
