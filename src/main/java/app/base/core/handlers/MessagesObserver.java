package app.base.core.handlers;

import id.karaoke.singing.fragments.MessagesFragment;

/** Hands each page list of messages to the adapter. */
public final class MessagesObserver implements d.r.r_2 {

    public final MessagesFragment.MessagesAdapter adapter;

    public MessagesObserver(MessagesFragment.MessagesAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public final void a(Object value) {
        adapter.c.d((d.y.j_2) value);
    }
}
