package id.karaoke.singing.activities;

/**
 * Hands each new page list of gifts to the gift adapter.
 */
public class GiftListObserver implements d.r.r_2 {

    public final MainActivity.GiftAdapter adapter;

    public GiftListObserver(MainActivity.GiftAdapter adapter) {
        this.adapter = adapter;
    }

    @SuppressWarnings("unchecked")
    @Override
    public void a(Object value) {
        adapter.submitList((d.y.j_2) value);
    }
}
