package app.common.core.ui;

import id.karaoke.singing.fragments.SearchFragment;

import io.reactivex.rxjava3.functions.Consumer;

/**
 * Makes the typed text (once typing pauses) the search query; it arrives off the main thread.
 */
public final class SearchQueryHandler implements Consumer {
    public final SearchFragment fragment;

    public SearchQueryHandler(SearchFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void accept(Object object) {
        fragment.mainViewModel.searchQuery.k(((f.r.a.c.a) object).b.toString());
    }
}
