package karaoke.app.core.handlers;

import id.karaoke.singing.data.sources.PageDataSource;

/**
 * The load state of a comment source.
 */
public final class CommentMapper implements d.c.a.c.a {

    public static final CommentMapper INSTANCE = new CommentMapper();

    @Override
    public final Object a(Object source) {
        return ((PageDataSource<?>) source).state;
    }
}
