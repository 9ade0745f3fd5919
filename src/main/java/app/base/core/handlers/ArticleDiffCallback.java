package app.base.core.handlers;

import id.karaoke.singing.data.models.Article;

/**
 * Article rows are keyed by article id.
 */
public final class ArticleDiffCallback implements d.c.a.c.a {
    public static final ArticleDiffCallback INSTANCE = new ArticleDiffCallback();

    @Override
    public final Object a(Object item) {
        return ((Article) item).id;
    }
}
