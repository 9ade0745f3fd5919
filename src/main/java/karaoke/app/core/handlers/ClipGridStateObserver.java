/*
 * Observes the clip grid's load-state values and, on each change, updates three views from that
 * value and the fragment's current clip list: the pull spinner, the central loading view and the
 * empty text.
 */
package karaoke.app.core.handlers;

import android.view.View;

import androidx.lifecycle.Observer;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import id.karaoke.singing.common.LoadState;
import id.karaoke.singing.fragments.ClipGridFragment;

import java.util.List;

/**
 * Shows the grid's load state: the spinner (a pull's own while pulled), the empty text.
 */
public final class ClipGridStateObserver implements Observer {

    public final ClipGridFragment fragment;
    public final SwipeRefreshLayout swipe;
    public final View empty;
    public final View loading;

    public ClipGridStateObserver(ClipGridFragment fragment, SwipeRefreshLayout swipe, View empty, View loading) {
        this.fragment = fragment;
        this.swipe = swipe;
        this.empty = empty;
        this.loading = loading;
    }

    @Override
    public final void onChanged(Object value) {
        List<?> clips = fragment.viewModel.clips.d();
        // The pull spinner is never switched on here; it stays on only if a pull started it and
        // loading has not yet ended with LOADED or ERROR.
        swipe.setRefreshing(swipe.isRefreshing() && value != LoadState.LOADED && value != LoadState.ERROR);
        // Runs after the spinner update, so a pull in progress shows only its own spinner and not
        // the central loading view as well.
        loading.setVisibility(value == LoadState.LOADING && !swipe.isRefreshing() ? View.VISIBLE : View.GONE);
        // The empty text shows only after a successful load whose list is null or has no items.
        empty.setVisibility(value == LoadState.LOADED && (clips == null || clips.isEmpty()) ? View.VISIBLE : View.GONE);
    }
}
