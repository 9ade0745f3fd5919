package app.ui.handlers;

import app.common.ids.IdExtractor;
import id.karaoke.singing.data.entities.Draft;

/**
 * Returns the id of a Draft for id-based list handling.
 */
public final class DraftIdExtractor implements IdExtractor {

    public static final DraftIdExtractor INSTANCE = new DraftIdExtractor();

    /**
     * extractId functionality for DraftIdExtractor
     * @param item object of Draft
     * @return id of the draft
     */
    @Override
    public final Object extractId(Object item) {
        // Items must be Draft. Any other type throws ClassCastException.
        return ((Draft) item).id;
    }
}
