/*
 * Forwards each list emitted by the drafts LiveData to the DraftsAdapter by calling d on its c
 * field. Any value that is not a d.y.j_2 fails the cast.
 */
package app.ui.handlers;

import androidx.lifecycle.Observer;

public final class DraftsListObserver
implements Observer {
    public final DraftsFragment.DraftsAdapter adapter;

    public DraftsListObserver(DraftsFragment.DraftsAdapter draftsAdapter) {
        this.adapter = draftsAdapter;
    }

    @Override
    public final void onChanged(Object object) {
        d.y.k_2 pagedAdapter = this.adapter;
        d.y.j_2 list = (d.y.j_2)object;
        pagedAdapter.c.d(list);
    }
}
