package app.ui.handlers;

import app.ui.paging.NewsDataSource;

/**
 * Returns the state field and only accepts a NewsDataSource; anything else fails the cast.
 */
public final class ThreadIdMapper
implements d.c.a.c.a {
    public static final ThreadIdMapper INSTANCE = new ThreadIdMapper();

    @Override
    public final Object a(Object object) {
        return ((NewsDataSource)object).state;
    }
}
