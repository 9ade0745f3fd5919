package app.ui.handlers;

import app.common.ids.IdExtractor;
import id.karaoke.singing.data.models.Comment;

/**
 * class to manage extracting comment id
 */
public final class CommentIdExtractor implements IdExtractor {

    public static final CommentIdExtractor INSTANCE = new CommentIdExtractor();

    /**
     * extract id functionality for CommentIdExtractor
     * @param item object of Comment
     * @return id of the comment
     */
    @Override
    public final Object extractId(Object item) {
        // Every item must be a Comment. Any other type throws ClassCastException, and a null item
        // throws NullPointerException.
        return ((Comment) item).id;
    }
}
