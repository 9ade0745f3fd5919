/*
 * Generic adapter for server lists. show() attaches it to a RecyclerView, wraps the caller's
 * page-index-to-Call function in a page source factory, and submits every paged list it observes.
 * Each row inflates item_entry and is filled only by the caller's binder, while items are diffed
 * through SimpleItemCallback using the key function given to the constructor.
 */
package app.common.core.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.arch.core.executor.ArchTaskExecutor;
import androidx.arch.core.util.Function;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import id.karaoke.singing.R;
import id.karaoke.singing.common.SimpleItemCallback;
import id.karaoke.singing.data.sources.PageSourceFactory;

import java.util.concurrent.Executor;
import java.util.function.BiConsumer;
import java.util.function.IntFunction;

import retrofit2.Call;

/**
 * Rows (title, value, choice) of a server list paged in by show(), filled by the binder.
 */
public class EntryAdapter extends d.y.k_2<Object, RecyclerView.a0> {

    public final BiConsumer<View, Object> binder;

    public EntryAdapter(Function key, BiConsumer<View, Object> binder) {
        super(new SimpleItemCallback<>(key));
        this.binder = binder;
    }

    /** Shows the fetched pages in the list while the fragment's view lives. */
    public void show(Fragment fragment, RecyclerView list, IntFunction<Call> pages) {
        list.setAdapter(this);
        // The factory only forwards page indexes to pages, so each fetch goes through the caller's
        // function.
        d.y.e_2.Factory factory = new PageSourceFactory() {
            @Override
            public Call fetch(int page) {
                return pages.apply(page);
            }
        };
        Executor executor = ArchTaskExecutor.getIOThreadExecutor();
        // The IO-thread executor is passed twice and the main-thread executor once; each value
        // observed with fragment.p0() as owner is cast and submitted as the new list.
        new d.y.g_2(executor, null, factory, new d.y.j_2.b(15, 15, true, 15 * 3, Integer.MAX_VALUE),
                ArchTaskExecutor.getMainThreadExecutor(), executor).b.f(fragment.p0(), value -> submitList((d.y.j_2) value));
    }

    @Override
    public RecyclerView.a0 onCreateViewHolder(ViewGroup parent, int viewType) {
        // Not attached to parent here, since RecyclerView attaches item views itself.
        return new RecyclerView.a0(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_entry, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.a0 holder, int position) {
        // The adapter keeps no row state; all row content comes from binder.
        binder.accept(holder.itemView, c.a(position));
    }
}
