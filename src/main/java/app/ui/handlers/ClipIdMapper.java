package app.ui.handlers;

import karaoke.app.core.sources.ClipSources;

/**
 * Returns the state field and only accepts a ClipSources.ClipDataSource; anything else fails the cast.
 */
public final class ClipIdMapper
implements d.c.a.c.a {
    public static final ClipIdMapper INSTANCE = new ClipIdMapper();

    @Override
    public final Object a(Object object) {
        return ((ClipSources.ClipDataSource)object).state;
    }
}
