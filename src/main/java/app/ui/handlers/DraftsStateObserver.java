package app.ui.handlers;

import android.view.View;

import androidx.lifecycle.Observer;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import id.karaoke.singing.common.LoadState;

import java.util.List;

/**
 * Shows the drafts' load state: the refresh spinner while loading, the loader while loading with
 * nothing shown yet, the empty text once loaded with no drafts.
 */
public final class DraftsStateObserver implements Observer {
    public final DraftsFragment fragment;
    public final SwipeRefreshLayout swipe;
    public final View empty;
    public final View loading;

    public DraftsStateObserver(DraftsFragment fragment, SwipeRefreshLayout swipe, View empty, View loading) {
        this.fragment = fragment;
        this.swipe = swipe;
        this.empty = empty;
        this.loading = loading;
    }

    @Override
    public final void onChanged(Object object) {
        LoadState state = (LoadState) object;
        List drafts = fragment.viewModel.drafts.d();
        boolean noDrafts = drafts == null || drafts.isEmpty();
        swipe.setRefreshing(state == LoadState.LOADING);
        empty.setVisibility(state == LoadState.LOADED && noDrafts ? View.VISIBLE : View.GONE);
        loading.setVisibility(state == LoadState.LOADING && noDrafts ? View.VISIBLE : View.GONE);
    }
}
