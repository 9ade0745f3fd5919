package app.ui.handlers;

import androidx.arch.core.util.Function;

import id.karaoke.singing.data.sources.PageDataSource;

/**
 * Returns the state field and only accepts a PageDataSource; anything else fails the cast.
 */
public final class ItemFieldMapper
implements Function {
    public static final ItemFieldMapper INSTANCE = new ItemFieldMapper();

    @Override
    public final Object apply(Object object) {
        return ((PageDataSource)object).state;
    }
}
