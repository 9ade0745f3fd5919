package id.karaoke.singing.activities;

import id.karaoke.singing.data.models.Item;

/**
 * Gift rows are keyed by item id.
 */
public class GiftIdFunction implements d.c.a.c.a {

    public static final GiftIdFunction INSTANCE = new GiftIdFunction();

    @Override
    public Object a(Object item) {
        return ((Item) item).id;
    }
}
