package app.common.core.ui;

import id.karaoke.singing.fragments.SearchFragment;

/**
 * Makes the typed text (once typing pauses) the search query; it arrives off the main thread.
 */
public final class SearchQueryHandler implements j.b.a.e.b {
    public final SearchFragment fragment;

    public SearchQueryHandler(SearchFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void a(Object object) {
        fragment.mainViewModel.errorMessage.k(((f.r.a.c.a) object).b.toString());
    }
}
