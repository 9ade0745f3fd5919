package id.karaoke.singing.activities;

import id.karaoke.singing.data.sources.PageDataSource;

/**
 * The load state of a gift list source.
 */
public class GiftLoadStateFunction implements d.c.a.c.a {

    public static final GiftLoadStateFunction INSTANCE = new GiftLoadStateFunction();

    @Override
    public Object a(Object source) {
        return ((PageDataSource) source).state;
    }
}
