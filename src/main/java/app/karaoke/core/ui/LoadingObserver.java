package app.karaoke.core.ui;

import android.view.View;

import androidx.lifecycle.Observer;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import id.karaoke.singing.common.LoadState;

/**
 * Shows the spinner while the sections load (unless pulled) and ends a pull once they are in.
 */
public final class LoadingObserver implements Observer {
    public final SwipeRefreshLayout swipe;
    public final View loading;

    public LoadingObserver(SwipeRefreshLayout swipe, View loading) {
        this.swipe = swipe;
        this.loading = loading;
    }

    @Override
    public final void onChanged(Object object) {
        boolean busy = object == LoadState.LOADING;
        if (!busy) {
            swipe.setRefreshing(false);
        }
        loading.setVisibility(busy && !swipe.isRefreshing() ? View.VISIBLE : View.GONE);
    }
}
