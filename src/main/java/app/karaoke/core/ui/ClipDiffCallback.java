package app.karaoke.core.ui;

import id.karaoke.singing.data.models.Clip;

/**
 * Clip rows are keyed by clip id.
 */
public final class ClipDiffCallback implements d.c.a.c.a {
    public static final ClipDiffCallback INSTANCE = new ClipDiffCallback();

    @Override
    public final Object a(Object item) {
        return ((Clip) item).id;
    }
}
