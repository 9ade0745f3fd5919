package app.ui.handlers;

import id.karaoke.singing.fragments.NewsFragment;

public final class NewsListObserver
implements d.r.r_2 {
    public final NewsFragment.SectionAdapter adapter;

    public NewsListObserver(NewsFragment.SectionAdapter sectionAdapter) {
        this.adapter = sectionAdapter;
    }

    /**
     * Hands every emitted list to the section adapter. Values must be d.y.j_2, or the cast throws.
     */
    @Override
    public final void a(Object object) {
        d.y.k_2 pagedAdapter = this.adapter;
        d.y.j_2 list = (d.y.j_2)object;
        pagedAdapter.c.d(list);
    }
}
