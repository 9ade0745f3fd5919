package app.ui.handlers;

import androidx.lifecycle.Observer;

public final class NewsListObserver
implements Observer {
    public final d.y.k_2 adapter;

    public NewsListObserver(d.y.k_2 adapter) {
        this.adapter = adapter;
    }

    /**
     * Hands every emitted list to the adapter. Values must be d.y.j_2, or the cast throws.
     */
    @Override
    public final void onChanged(Object object) {
        d.y.k_2 pagedAdapter = this.adapter;
        d.y.j_2 list = (d.y.j_2)object;
        pagedAdapter.c.d(list);
    }
}
