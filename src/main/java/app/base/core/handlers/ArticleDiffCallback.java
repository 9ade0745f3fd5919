/*
 * Key function for article rows: returns the article's id, so rows are matched by id when lists
 * are diffed.
 */
package app.base.core.handlers;

import androidx.arch.core.util.Function;

import id.karaoke.singing.data.models.Article;

/**
 * Article rows are keyed by article id.
 */
public final class ArticleDiffCallback implements Function {
    public static final ArticleDiffCallback INSTANCE = new ArticleDiffCallback();

    @Override
    public final Object apply(Object item) {
        // Any item that is not an Article fails this cast with a ClassCastException.
        return ((Article) item).id;
    }
}
