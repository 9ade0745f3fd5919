package app.common;

/**
 * Keys for diffing list rows (see SimpleItemCallback).
 */
public final class ItemDiff {

    public interface KeyExtractor extends d.c.a.c.a {
        Object extract(Object item);

        @Override
        default Object a(Object item) {
            return extract(item);
        }
    }
}
