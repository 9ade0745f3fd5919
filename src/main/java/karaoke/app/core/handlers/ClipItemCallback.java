package karaoke.app.core.handlers;

import id.karaoke.singing.data.models.Clip;

/**
 * The key of a clip row: the clip's id.
 */
public final class ClipItemCallback implements d.c.a.c.a {

    public static final ClipItemCallback INSTANCE = new ClipItemCallback();

    @Override
    public final Object a(Object item) {
        return ((Clip) item).id;
    }
}
