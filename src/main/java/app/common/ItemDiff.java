package app.common;

import androidx.arch.core.util.Function;

/**
 * Keys for diffing list rows (see SimpleItemCallback).
 */
public final class ItemDiff {

    public interface KeyExtractor extends Function {
        Object extract(Object item);

        @Override
        default Object apply(Object item) {
            return extract(item);
        }
    }
}
