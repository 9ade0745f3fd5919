package app.karaoke.core.ui;

import id.karaoke.singing.data.models.ClipSection;

/**
 * Discover section rows are keyed by section id.
 */
public final class SectionDiffCallback implements d.c.a.c.a {
    public static final SectionDiffCallback INSTANCE = new SectionDiffCallback();

    @Override
    public final Object a(Object item) {
        return ((ClipSection) item).id;
    }
}
