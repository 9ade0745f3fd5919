package app.ui.handlers;

import app.common.ids.IdExtractor;
import id.karaoke.singing.data.models.Notification;

/**
 * class to manage notification extractor id functionality
 */
public final class NotificationIdExtractor implements IdExtractor {

    public static final NotificationIdExtractor INSTANCE = new NotificationIdExtractor();

    /**
     * extract Id functionality for NotificationIdExtractor
     * @param item object of Notification
     * @return id of the notification
     */
    @Override
    public final Object extractId(Object item) {
        // Items must be Notification. Any other type throws ClassCastException, and a null item
        // throws NullPointerException.
        return ((Notification) item).id;
    }
}
