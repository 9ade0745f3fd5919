package app.ui.handlers;

import app.ui.paging.DraftsDataSource;

/**
 * Maps a drafts source to its load state.
 */
public final class DraftsNetworkStateMapper implements d.c.a.c.a {
    public static final DraftsNetworkStateMapper INSTANCE = new DraftsNetworkStateMapper();

    @Override
    public final Object a(Object object) {
        return ((DraftsDataSource) object).state;
    }
}
