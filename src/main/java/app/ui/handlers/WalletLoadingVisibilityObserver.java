package app.ui.handlers;

import android.view.View;

import androidx.lifecycle.Observer;

import id.karaoke.singing.common.LoadState;

/**
 * class to manage wallet visibility observer
 */
public final class WalletLoadingVisibilityObserver implements Observer {

    public final View view;

    /**
     * constructor for WalletLoadingVisibilityObserver
     * @param view  object of View
     */
    public WalletLoadingVisibilityObserver(View view) {
        this.view = view;
    }

    /**
     * shows the view only while loading
     * @param o current LoadState
     */
    @Override
    public final void onChanged(Object o) {
        LoadState state = (LoadState) o;
        // Every state other than LOADING, including null, gives GONE, so the view also gives up
        // its layout space.
        view.setVisibility(state == LoadState.LOADING ? View.VISIBLE : View.GONE);
    }
}
