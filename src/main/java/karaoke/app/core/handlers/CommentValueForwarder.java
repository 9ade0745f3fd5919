package karaoke.app.core.handlers;

import id.karaoke.singing.fragments.CommentsFragment;

/**
 * Hands each new page list of comments to the adapter.
 */
public final class CommentValueForwarder implements d.r.r_2 {

    public final CommentsFragment.CommentsAdapter adapter;

    public CommentValueForwarder(CommentsFragment.CommentsAdapter adapter) {
        this.adapter = adapter;
    }

    @SuppressWarnings("unchecked")
    @Override
    public final void a(Object value) {
        adapter.c.d((d.y.j_2) value);
    }
}
