package app.base.core.handlers;

import id.karaoke.singing.data.models.ArticleSection;

/**
 * News section chips are keyed by section id.
 */
public final class SectionDiffCallback implements d.c.a.c.a {
    public static final SectionDiffCallback INSTANCE = new SectionDiffCallback();

    @Override
    public final Object a(Object item) {
        return ((ArticleSection) item).id;
    }
}
