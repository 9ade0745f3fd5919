package app.ui.handlers;

import androidx.arch.core.util.Function;

import karaoke.app.core.sources.ClipSources;

/**
 * Returns the state field and only accepts a ClipSources.ClipDataSource; anything else fails the cast.
 */
public final class DraftPathMapper
implements Function {
    public static final DraftPathMapper INSTANCE = new DraftPathMapper();

    @Override
    public final Object apply(Object object) {
        return ((ClipSources.ClipDataSource)object).state;
    }
}
