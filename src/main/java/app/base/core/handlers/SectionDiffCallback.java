package app.base.core.handlers;

import androidx.arch.core.util.Function;

import id.karaoke.singing.data.models.ArticleSection;

/**
 * News section chips are keyed by section id.
 */
public final class SectionDiffCallback implements Function {
    public static final SectionDiffCallback INSTANCE = new SectionDiffCallback();

    @Override
    public final Object apply(Object item) {
        return ((ArticleSection) item).id;
    }
}
