/*
 * Observer of a thread's load state that shows one of three views: content, error or spinner.
 */
package app.base.core.handlers;

import android.view.View;

import androidx.lifecycle.Observer;

import id.karaoke.singing.common.LoadState;

/** Shows the thread's content once loaded, the error text if loading failed, else the spinner. */
public final class ThreadStateObserver implements Observer {

    public final View contentView;
    public final View errorView;
    public final View loadingView;

    public ThreadStateObserver(View contentView, View errorView, View loadingView) {
        this.contentView = contentView;
        this.errorView = errorView;
        this.loadingView = loadingView;
    }

    @Override
    public final void onChanged(Object value) {
        contentView.setVisibility(value == LoadState.LOADED ? View.VISIBLE : View.GONE);
        errorView.setVisibility(value == LoadState.ERROR ? View.VISIBLE : View.GONE);
        // IDLE is grouped with LOADING, so before a load starts the spinner shows rather than a
        // blank screen; each of the four states shows exactly one view.
        loadingView.setVisibility(value == LoadState.LOADING || value == LoadState.IDLE ? View.VISIBLE : View.GONE);
    }
}
