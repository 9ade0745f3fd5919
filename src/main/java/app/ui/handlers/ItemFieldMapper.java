package app.ui.handlers;

import id.karaoke.singing.data.sources.PageDataSource;

/**
 * Returns the state field and only accepts a PageDataSource; anything else fails the cast.
 */
public final class ItemFieldMapper
implements d.c.a.c.a {
    public static final ItemFieldMapper INSTANCE = new ItemFieldMapper();

    @Override
    public final Object a(Object object) {
        return ((PageDataSource)object).state;
    }
}
