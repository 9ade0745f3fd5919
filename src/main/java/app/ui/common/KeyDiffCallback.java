package app.ui.common;

import androidx.arch.core.util.Function;

/**
 * Keys for diffing list rows (see SimpleItemCallback).
 */
public final class KeyDiffCallback {

    public interface KeySelector extends Function {
        Object keyOf(Object item);

        @Override
        default Object apply(Object item) {
            return keyOf(item);
        }
    }
}
