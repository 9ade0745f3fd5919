package app.ui.handlers;

import app.ui.paging.ClipsDataSource;

/**
 * Returns the state field and only accepts a ClipsDataSource; anything else fails the cast.
 */
public final class ClipIdMapper
implements d.c.a.c.a {
    public static final ClipIdMapper INSTANCE = new ClipIdMapper();

    @Override
    public final Object a(Object object) {
        return ((ClipsDataSource)object).state;
    }
}
