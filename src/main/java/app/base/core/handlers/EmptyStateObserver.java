/*
 * Observer of the messages' load state that toggles two views: the empty view only once loading
 * has finished with no messages, read from the fragment's view model at that moment, and the
 * loading view only while loading.
 */
package app.base.core.handlers;

import android.view.View;

import androidx.lifecycle.Observer;

import id.karaoke.singing.common.LoadState;
import id.karaoke.singing.fragments.MessagesFragment;

import java.util.List;

/** Shows the spinner while messages load and the empty text when the thread has none. */
public final class EmptyStateObserver implements Observer {

    public final MessagesFragment fragment;
    public final View emptyView;
    public final View loadingView;

    public EmptyStateObserver(MessagesFragment fragment, View emptyView, View loadingView) {
        this.fragment = fragment;
        this.emptyView = emptyView;
        this.loadingView = loadingView;
    }

    @Override
    public final void onChanged(Object value) {
        List messages = fragment.viewModel.messages.d();
        // A null list counts as empty, so LOADED before any list arrives still shows the empty
        // text; ERROR and IDLE hide both views.
        emptyView.setVisibility(value == LoadState.LOADED && (messages == null || messages.isEmpty()) ? View.VISIBLE : View.GONE);
        loadingView.setVisibility(value == LoadState.LOADING ? View.VISIBLE : View.GONE);
    }
}
