package app.karaoke.core.ui;

import androidx.arch.core.util.Function;

import id.karaoke.singing.data.models.ClipSection;

/**
 * Discover section rows are keyed by section id.
 */
public final class SectionDiffCallback implements Function {
    public static final SectionDiffCallback INSTANCE = new SectionDiffCallback();

    @Override
    public final Object apply(Object item) {
        return ((ClipSection) item).id;
    }
}
