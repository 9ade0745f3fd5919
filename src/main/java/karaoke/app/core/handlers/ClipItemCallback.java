package karaoke.app.core.handlers;

import androidx.arch.core.util.Function;

import id.karaoke.singing.data.models.Clip;

/**
 * The key of a clip row: the clip's id.
 */
public final class ClipItemCallback implements Function {

    public static final ClipItemCallback INSTANCE = new ClipItemCallback();

    @Override
    public final Object apply(Object item) {
        return ((Clip) item).id;
    }
}
