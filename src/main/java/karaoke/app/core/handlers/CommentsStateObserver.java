/*
 * Reacts to each load-state value for a clip's comments by toggling two views: the loading view is
 * visible exactly while the state is LOADING.
 */
package karaoke.app.core.handlers;

import android.view.View;

import androidx.lifecycle.Observer;

import id.karaoke.singing.common.LoadState;
import id.karaoke.singing.fragments.CommentsFragment;

import java.util.List;

/**
 * Shows the spinner while comments load and the empty text when the clip has none.
 */
public final class CommentsStateObserver implements Observer {

    public final CommentsFragment fragment;
    public final View empty;
    public final View loading;

    public CommentsStateObserver(CommentsFragment fragment, View empty, View loading) {
        this.fragment = fragment;
        this.empty = empty;
        this.loading = loading;
    }

    @Override
    public final void onChanged(Object value) {
        // The list is read from the view model when each notification arrives, not passed in with
        // the state.
        List<?> comments = fragment.viewModel.comments.d();
        loading.setVisibility(value == LoadState.LOADING ? View.VISIBLE : View.GONE);
        // The empty text shows only after a successful load whose list is null or has no items.
        empty.setVisibility(value == LoadState.LOADED && (comments == null || comments.isEmpty()) ? View.VISIBLE : View.GONE);
    }
}
