package app.ui.handlers;

import androidx.arch.core.util.Function;

import id.karaoke.singing.data.sources.PageDataSource;

/**
 * Returns the state field and only accepts a PageDataSource; anything else fails the cast.
 */
public final class ThreadIdMapper
implements Function {
    public static final ThreadIdMapper INSTANCE = new ThreadIdMapper();

    @Override
    public final Object apply(Object object) {
        return ((PageDataSource)object).state;
    }
}
