/*
 * Switches a loading view and a content view according to a LoadState value.
 */
package app.ui.handlers;

import android.view.View;

import androidx.lifecycle.Observer;

import id.karaoke.singing.common.LoadState;

/**
 * Shows the spinner while loading and the content once loaded.
 */
public final class LoadingVisibilityObserver implements Observer {
    public final View loading;
    public final View content;

    public LoadingVisibilityObserver(View loading, View content) {
        this.loading = loading;
        this.content = content;
    }

    @Override
    public final void onChanged(Object object) {
        // Values are compared by identity. ERROR, or any other value, hides both views, and at
        // most one view is visible at a time.
        loading.setVisibility(object == LoadState.LOADING ? View.VISIBLE : View.GONE);
        content.setVisibility(object == LoadState.LOADED ? View.VISIBLE : View.GONE);
    }
}
