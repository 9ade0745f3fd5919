/*
 * Key extractor for message rows returning the message id; a non-Message item fails the cast with
 * ClassCastException.
 */
package app.base.core.handlers;

import app.common.ids.IdExtractor;

import id.karaoke.singing.data.models.Message;

/** Message rows are keyed by message id. */
public final class MessageDiffCallback implements IdExtractor {

    public static final MessageDiffCallback INSTANCE = new MessageDiffCallback();

    @Override
    public Object extractId(Object item) {
        return ((Message) item).id;
    }
}
