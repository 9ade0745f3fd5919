package app.common.ids;

/**
 * Gives the key a list row is diffed by (see SimpleItemCallback).
 */
public interface IdExtractor extends d.c.a.c.a {
    Object extractId(Object item);

    @Override
    default Object a(Object item) {
        return extractId(item);
    }
}
