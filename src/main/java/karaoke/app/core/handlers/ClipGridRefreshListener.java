/*
 * Handles a swipe-to-refresh pull on the clip grid by reading the latest data source from the
 * repository's sourceLiveData, through the fragment's view model, and calling b() on it.
 */
package karaoke.app.core.handlers;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import id.karaoke.singing.fragments.ClipGridFragment;

/**
 * Pull to refresh: loads the grid's clips anew.
 */
public final class ClipGridRefreshListener implements SwipeRefreshLayout.h_2 {

    public final ClipGridFragment fragment;

    public ClipGridRefreshListener(ClipGridFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void a() {
        fragment.viewModel.repository.sourceLiveData.d().b();
    }
}
