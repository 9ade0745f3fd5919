package app.common.core.ui;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import id.karaoke.singing.fragments.ThreadsFragment;

/** A pull on the thread list reloads it from the first page. */
public final class ThreadsRefreshListener implements SwipeRefreshLayout.h_2 {

    public final ThreadsFragment fragment;

    public ThreadsRefreshListener(ThreadsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void a() {
        d.y.e_2 source = fragment.viewModel.sourceFactory.sourceLiveData.d();
        if (source != null) {
            source.b();
        }
    }
}
