package app.ui.common;

/**
 * Keys for diffing list rows (see SimpleItemCallback).
 */
public final class KeyDiffCallback {

    public interface KeySelector extends d.c.a.c.a {
        Object keyOf(Object item);

        @Override
        default Object a(Object item) {
            return keyOf(item);
        }
    }
}
