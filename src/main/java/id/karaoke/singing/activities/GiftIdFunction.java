package id.karaoke.singing.activities;

import androidx.arch.core.util.Function;

import id.karaoke.singing.data.models.Item;

/**
 * Gift rows are keyed by item id.
 */
public class GiftIdFunction implements Function {

    public static final GiftIdFunction INSTANCE = new GiftIdFunction();

    @Override
    public Object apply(Object item) {
        return ((Item) item).id;
    }
}
