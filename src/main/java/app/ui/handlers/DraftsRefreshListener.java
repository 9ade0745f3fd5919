package app.ui.handlers;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.ui.paging.DraftsDataSource;

/**
 * Reloads the drafts on a pull; a pull before the first source exists does nothing.
 */
public final class DraftsRefreshListener implements SwipeRefreshLayout.h_2 {
    public final DraftsFragment fragment;

    public DraftsRefreshListener(DraftsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void a() {
        d.y.e_2 dataSource = fragment.viewModel.dataSourceFactory.sourceLiveData.d();
        if (dataSource != null) {
            dataSource.b();
        }
    }
}
