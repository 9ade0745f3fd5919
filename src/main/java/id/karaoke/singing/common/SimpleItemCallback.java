package id.karaoke.singing.common;

import androidx.arch.core.util.Function;
import androidx.recyclerview.widget.DiffUtil;

import java.util.Objects;

/**
 * Rows are the same item when the key function gives equal keys, and unchanged when they are
 * also equal objects.
 */
public class SimpleItemCallback<T> extends DiffUtil.ItemCallback<T> {

    public final Function keyFunction;

    public SimpleItemCallback(Function keyFunction) {
        this.keyFunction = keyFunction;
    }

    @Override
    public boolean areItemsTheSame(T oldItem, T newItem) {
        return Objects.equals(keyFunction.apply(oldItem), keyFunction.apply(newItem));
    }

    @Override
    public boolean areContentsTheSame(T oldItem, T newItem) {
        return oldItem.equals(newItem);
    }
}
