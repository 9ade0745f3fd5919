package app.ui.handlers;

import id.karaoke.singing.data.sources.PageDataSource;

/**
 * Returns the state field and only accepts a PageDataSource; anything else fails the cast.
 */
public final class ClipIdMapper
implements d.c.a.c.a {
    public static final ClipIdMapper INSTANCE = new ClipIdMapper();

    @Override
    public final Object a(Object object) {
        return ((PageDataSource)object).state;
    }
}
