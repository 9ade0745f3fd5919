// Stand-in for AndroidX Paging LivePagedListBuilder: b publishes a PagedList from the factory's source once its first page is in (unless the source was invalidated first), and a new one after each invalidation.
package d.y;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import java.util.concurrent.Executor;

public class g_2<K, V> {

    public final LiveData<j_2<V>> b;

    @SuppressWarnings("unchecked")
    public g_2(Executor fetchExecutor, K initialKey, e_2.Factory<K, V> factory, j_2.b config,
               Executor notifyExecutor, Executor backgroundExecutor) {
        MutableLiveData<j_2<V>> lists = new MutableLiveData<>();
        b = lists;
        Runnable[] build = new Runnable[1];
        build[0] = () -> fetchExecutor.execute(() -> {
            e_2<Object, V> source = (e_2<Object, V>) factory.create();
            source.invalidatedCallbacks.add(build[0]);
            j_2<V> list = new j_2<>(source, config, notifyExecutor, fetchExecutor);
            list.loadInitial(() -> {
                if (!source.invalid) lists.i(list);
            });
        });
        build[0].run();
    }
}
