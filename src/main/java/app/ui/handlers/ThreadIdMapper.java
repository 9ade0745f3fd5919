package app.ui.handlers;

import id.karaoke.singing.data.sources.PageDataSource;

/**
 * Returns the state field and only accepts a PageDataSource; anything else fails the cast.
 */
public final class ThreadIdMapper
implements d.c.a.c.a {
    public static final ThreadIdMapper INSTANCE = new ThreadIdMapper();

    @Override
    public final Object a(Object object) {
        return ((PageDataSource)object).state;
    }
}
