/*
 * Observer of the thread list's load state that drives the pull spinner, the empty text and the
 * central loading view.
 */
package app.common.core.ui;

import android.view.View;

import androidx.lifecycle.Observer;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import id.karaoke.singing.common.LoadState;
import id.karaoke.singing.fragments.ThreadsFragment;

import java.util.List;

/** Shows the thread list's load state: spinners while loading, the empty text when it has none. */
public final class ThreadsLoadStateObserver implements Observer {

    public final ThreadsFragment fragment;
    public final SwipeRefreshLayout swipe;
    public final View emptyView;
    public final View loadingView;

    public ThreadsLoadStateObserver(ThreadsFragment fragment, SwipeRefreshLayout swipe, View emptyView, View loadingView) {
        this.fragment = fragment;
        this.swipe = swipe;
        this.emptyView = emptyView;
        this.loadingView = loadingView;
    }

    @Override
    public final void onChanged(Object value) {
        List threads = fragment.viewModel.threads.d();
        // Can only stop the pull spinner, never start it: it stays on only if already refreshing
        // and still LOADING.
        swipe.setRefreshing(swipe.isRefreshing() && value == LoadState.LOADING);
        // A null list counts as empty; ERROR and IDLE hide the empty text.
        emptyView.setVisibility(value == LoadState.LOADED && (threads == null || threads.isEmpty()) ? View.VISIBLE : View.GONE);
        // Read after the pull spinner update, so an active pull hides the central spinner; a
        // pulled load that ends LOADED with no threads stops the pull and shows the empty text.
        loadingView.setVisibility(value == LoadState.LOADING && !swipe.isRefreshing() ? View.VISIBLE : View.GONE);
    }
}
