/*
 * Swipe-to-refresh listener for NewsFragment. It calls b() on the article data source currently
 * held by its view model's factory.
 */
package app.ui.handlers;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import id.karaoke.singing.data.sources.PageDataSource;

import id.karaoke.singing.fragments.NewsFragment;

public final class NewsRefreshListener
implements SwipeRefreshLayout.h_2 {
    public final NewsFragment fragment;

    public NewsRefreshListener(NewsFragment newsFragment) {
        this.fragment = newsFragment;
    }

    @Override
    public final void a() {
        NewsFragment newsFragment = this.fragment;
        d.y.e_2 dataSource = (PageDataSource)newsFragment.viewModel.articleDataSource.sourceLiveData.d();
        // When the factory holds no source, the swipe does nothing.
        if (dataSource != null) {
            dataSource.b();
        }
    }
}
