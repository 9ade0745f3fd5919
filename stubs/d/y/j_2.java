// Stand-in for AndroidX Paging PagedList: the rows loaded so far; reading near the end (loadAround) loads the next page.
package d.y;

import java.util.AbstractList;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;

public class j_2<T> extends AbstractList<T> {

    /** Config */
    public static class b {
        public final int pageSize;
        public final int prefetchDistance;
        public final int initialLoadSizeHint;

        /**
         * Ignores enablePlaceholders and maxSize, so no placeholders are shown and no pages are
         * dropped, as PagedList would do with them.
         */
        public b(int pageSize, int prefetchDistance, boolean enablePlaceholders, int initialLoadSizeHint, int maxSize) {
            this.pageSize = pageSize;
            this.prefetchDistance = prefetchDistance;
            this.initialLoadSizeHint = initialLoadSizeHint;
        }
    }

    /** Told of the rows each next page adds. */
    public interface Callback {
        void onInserted(int position, int count);
    }

    public final List<Callback> callbacks = new ArrayList<>();
    private final ArrayList<T> items = new ArrayList<>();
    private final e_2<Object, T> dataSource;
    private final b config;
    private final Executor notifyExecutor;
    private final Executor fetchExecutor;
    private Object nextKey;
    private boolean loading;

    j_2(e_2<Object, T> dataSource, b config, Executor notifyExecutor, Executor fetchExecutor) {
        this.dataSource = dataSource;
        this.config = config;
        this.notifyExecutor = notifyExecutor;
        this.fetchExecutor = fetchExecutor;
    }

    /** Loads the first page and runs onFirstPage on the notify executor once it is in. */
    void loadInitial(Runnable onFirstPage) {
        loading = true;
        dataSource.loadInitial(config.initialLoadSizeHint, (data, key) -> notifyExecutor.execute(() -> {
            append(data, key);
            onFirstPage.run();
        }));
    }

    @Override
    public T get(int index) {
        return items.get(index);
    }

    @Override
    public int size() {
        return items.size();
    }

    /**
     * Loads only forward; PagedList also loads earlier pages when the source can.
     */
    public void loadAround(int index) {
        if (!loading && nextKey != null && index >= items.size() - config.prefetchDistance) {
            loading = true;
            Object key = nextKey;
            fetchExecutor.execute(() -> dataSource.loadAfter(key, config.pageSize,
                    (data, next) -> notifyExecutor.execute(() -> {
                        int position = items.size();
                        append(data, next);
                        for (Callback callback : new ArrayList<>(callbacks)) {
                            callback.onInserted(position, data.size());
                        }
                    })));
        }
    }

    private void append(List<T> data, Object key) {
        items.addAll(data);
        nextKey = data.isEmpty() ? null : key;
        loading = false;
    }
}
