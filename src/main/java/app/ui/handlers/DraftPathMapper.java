package app.ui.handlers;

import app.ui.paging.DraftPathDataSource;

/**
 * Returns the state field and only accepts a DraftPathDataSource; anything else fails the cast.
 */
public final class DraftPathMapper
implements d.c.a.c.a {
    public static final DraftPathMapper INSTANCE = new DraftPathMapper();

    @Override
    public final Object a(Object object) {
        return ((DraftPathDataSource)object).state;
    }
}
