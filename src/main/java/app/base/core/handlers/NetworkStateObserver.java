/*
 * Observer of the article list's load state that drives three views: the pull-to-refresh spinner,
 * the central loading view and the empty view.
 */
package app.base.core.handlers;

import android.view.View;

import androidx.lifecycle.Observer;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import id.karaoke.singing.common.LoadState;
import id.karaoke.singing.fragments.NewsFragment;

/**
 * Shows the article list's load state: the spinner while loading (unless pulled), the empty view
 * when a load brought no articles.
 */
public final class NetworkStateObserver implements Observer {
    public final NewsFragment fragment;
    public final SwipeRefreshLayout refreshLayout;
    public final View emptyView;
    public final View loadingView;

    public NetworkStateObserver(NewsFragment fragment, SwipeRefreshLayout refreshLayout, View emptyView, View loadingView) {
        this.fragment = fragment;
        this.refreshLayout = refreshLayout;
        this.emptyView = emptyView;
        this.loadingView = loadingView;
    }

    @Override
    public final void onChanged(Object object) {
        boolean loading = object == LoadState.LOADING;
        // Any state other than LOADING, including ERROR and IDLE, ends a pull refresh.
        if (!loading) {
            refreshLayout.setRefreshing(false);
        }
        // Read after the reset above: during a pull-started load the pull spinner is already
        // showing, so the central spinner stays hidden; an unpulled LOADING shows it.
        loadingView.setVisibility(loading && !refreshLayout.isRefreshing() ? View.VISIBLE : View.GONE);
        // Empty only after a finished load with zero articles; ERROR never shows the empty view.
        boolean empty = object == LoadState.LOADED && fragment.viewModel.articles.d().isEmpty();
        emptyView.setVisibility(empty ? View.VISIBLE : View.GONE);
    }
}
