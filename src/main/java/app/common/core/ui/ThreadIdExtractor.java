/*
 * Key extractor for thread rows returning the thread id; non-Thread items fail the cast.
 */
package app.common.core.ui;

import app.common.ids.IdExtractor;

import id.karaoke.singing.data.models.Thread;

/** Thread rows are keyed by thread id. */
public final class ThreadIdExtractor implements IdExtractor {

    public static final ThreadIdExtractor INSTANCE = new ThreadIdExtractor();

    @Override
    public Object extractId(Object item) {
        return ((Thread) item).id;
    }
}
