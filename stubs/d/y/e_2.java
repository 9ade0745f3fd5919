// Stand-in for AndroidX Paging DataSource (page-keyed): loads the first page and each next one by key; b() invalidates it so its list is built anew from a fresh source.
package d.y;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public abstract class e_2<K, V> {

    public interface Callback<K, V> {
        void onResult(List<V> data, K nextKey);
    }

    public abstract static class Factory<K, V> {
        public abstract e_2<K, V> create();
    }

    final List<Runnable> invalidatedCallbacks = new CopyOnWriteArrayList<>();
    volatile boolean invalid;

    public abstract void loadInitial(int loadSize, Callback<K, V> callback);

    public abstract void loadAfter(K key, int loadSize, Callback<K, V> callback);

    /** invalidate */
    public void b() {
        if (!invalid) {
            invalid = true;
            for (Runnable callback : invalidatedCallbacks) {
                callback.run();
            }
        }
    }
}
