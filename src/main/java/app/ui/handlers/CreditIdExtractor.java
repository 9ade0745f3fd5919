package app.ui.handlers;

import app.common.ids.IdExtractor;
import id.karaoke.singing.data.models.Credit;

/**
 * class to manage on extracting credit id
 */
public final class CreditIdExtractor implements IdExtractor {

    /**
     * The extractor keeps no state, so one shared instance serves every caller.
     */
    public static final CreditIdExtractor INSTANCE = new CreditIdExtractor();

    /**
     * extractId functionality for CreditIdExtractor
     * @param item object of Credit
     * @return id of the credit
     */
    @Override
    public final Object extractId(Object item) {
        // Items must be Credit. Anything else throws ClassCastException, and null throws
        // NullPointerException.
        return ((Credit) item).id;
    }
}
