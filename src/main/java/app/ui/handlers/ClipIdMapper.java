package app.ui.handlers;

import androidx.arch.core.util.Function;

import id.karaoke.singing.data.sources.PageDataSource;

/**
 * Returns the state field and only accepts a PageDataSource; anything else fails the cast.
 */
public final class ClipIdMapper
implements Function {
    public static final ClipIdMapper INSTANCE = new ClipIdMapper();

    @Override
    public final Object apply(Object object) {
        return ((PageDataSource)object).state;
    }
}
