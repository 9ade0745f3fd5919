/*
 * On a pull, takes the newest source from the discover view model's repository and calls b on it;
 * before any source exists the pull is ignored.
 */
package app.karaoke.core.ui;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import id.karaoke.singing.data.sources.PageDataSource;
import id.karaoke.singing.fragments.DiscoverFragment;

/**
 * A pull reloads the discover sections.
 */
public final class RefreshListener implements SwipeRefreshLayout.h_2 {
    public final DiscoverFragment fragment;

    public RefreshListener(DiscoverFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void a() {
        PageDataSource source = fragment.viewModel.repository.sourceLiveData.d();
        if (source != null) {
            source.b();
        }
    }
}
