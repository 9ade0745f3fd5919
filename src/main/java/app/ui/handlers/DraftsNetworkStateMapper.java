package app.ui.handlers;

import androidx.arch.core.util.Function;

import app.ui.paging.DraftsDataSource;

/**
 * Maps a drafts source to its load state.
 */
public final class DraftsNetworkStateMapper implements Function {
    public static final DraftsNetworkStateMapper INSTANCE = new DraftsNetworkStateMapper();

    @Override
    public final Object apply(Object object) {
        return ((DraftsDataSource) object).state;
    }
}
