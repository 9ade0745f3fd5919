package app.ui.handlers;

public final class DraftsListObserver
implements d.r.r_2 {
    public final DraftsFragment.DraftsAdapter adapter;

    public DraftsListObserver(DraftsFragment.DraftsAdapter draftsAdapter) {
        this.adapter = draftsAdapter;
    }

    @Override
    public final void a(Object object) {
        d.y.k_2 pagedAdapter = this.adapter;
        d.y.j_2 list = (d.y.j_2)object;
        pagedAdapter.c.d(list);
    }
}
