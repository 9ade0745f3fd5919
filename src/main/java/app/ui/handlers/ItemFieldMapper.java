package app.ui.handlers;

import app.ui.paging.ItemDataSource;

/**
 * Returns the state field and only accepts an ItemDataSource; anything else fails the cast.
 */
public final class ItemFieldMapper
implements d.c.a.c.a {
    public static final ItemFieldMapper INSTANCE = new ItemFieldMapper();

    @Override
    public final Object a(Object object) {
        return ((ItemDataSource)object).state;
    }
}
