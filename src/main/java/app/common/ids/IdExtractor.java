package app.common.ids;

import androidx.arch.core.util.Function;

/**
 * Gives the key a list row is diffed by (see SimpleItemCallback).
 */
public interface IdExtractor extends Function {
    Object extractId(Object item);

    @Override
    default Object apply(Object item) {
        return extractId(item);
    }
}
