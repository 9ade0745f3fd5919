/*
 * Base for search result pages. A subclass supplies the data source factory and the row binding,
 * and this class builds a paged list from the activity's shared search query. B0 creates the
 * factory and view model from the query's current value, and then V0 wires the adapter, the load
 * state and the query to their observers. Later changes of the query go to SearchQueryObserver.
 */
package app.ui.handlers;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.arch.core.executor.ArchTaskExecutor;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import app.data.SearchDataSource;

import d.y.j_2;

import id.karaoke.singing.R;
import id.karaoke.singing.activities.MainActivity;
import id.karaoke.singing.common.SimpleItemCallback;

/**
 * A search tab page: what the search query finds, with its empty and loading states.
 */
public abstract class SearchFragment extends Fragment {

    /**
     * Set in B0, so it is ready before V0 observes it.
     */
    public SearchViewModel viewModel;

    public abstract SearchDataSource.Factory factory();

    /** Shows item in a row; returns what a tap on the row does. */
    public abstract View.OnClickListener bind(Object item, TextView title, TextView subtitle);

    @Override
    public void B0(Bundle savedInstanceState) {
        super.B0(savedInstanceState);
        SearchDataSource.Factory factory = factory();
        // The factory starts from the query's value at the time B0 runs.
        factory.query = query().d();
        viewModel = new SearchViewModel(factory);
    }

    @Override
    public View E0(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_list, container, false);
    }

    @Override
    public void V0(View view, Bundle savedInstanceState) {
        // Search pages hide the list layout's header.
        view.findViewById(R.id.header).setVisibility(View.GONE);
        RowAdapter adapter = new RowAdapter();
        ((RecyclerView) view.findViewById(R.id.list)).setAdapter(adapter);
        viewModel.items.f(p0(), new NewsListObserver(adapter));
        viewModel.state.f(p0(), new EmptyStateObserver(this, view.findViewById(R.id.empty), view.findViewById(R.id.loading)));
        query().f(p0(), new SearchQueryObserver(this));
    }

    /** The query typed in the search screen, kept by the activity. */
    public MutableLiveData<String> query() {
        // The provider is scoped to b1(), so every search page with the same host reads and
        // observes one query object.
        return new ViewModelProvider(b1()).get(MainActivity.GiftViewModel.class).searchQuery;
    }

    public static class SearchViewModel {
        public final SearchDataSource.Factory sourceFactory;
        public final LiveData<j_2> items;
        public final LiveData state;

        public SearchViewModel(SearchDataSource.Factory sourceFactory) {
            this.sourceFactory = sourceFactory;
            // state is not stored on its own; it is derived from sourceFactory.sources through
            // ListFieldExtractor.
            state = d.j.b.f_2.q0(sourceFactory.sources, ListFieldExtractor.INSTANCE);
            items = new d.y.g_2(ArchTaskExecutor.getIOThreadExecutor(), null, sourceFactory, new j_2.b(15, 15, true, 45, Integer.MAX_VALUE),
                    ArchTaskExecutor.getMainThreadExecutor(), ArchTaskExecutor.getIOThreadExecutor()).b;
        }
    }

    /**
     * A paged adapter whose rows are filled by the subclass's bind.
     */
    public class RowAdapter extends d.y.k_2<Object, RecyclerView.a0> {

        public RowAdapter() {
            // Rows are keyed by the found items themselves.
            super(new SimpleItemCallback<>(item -> item));
        }

        @Override
        public RecyclerView.a0 onCreateViewHolder(ViewGroup parent, int viewType) {
            return new RecyclerView.a0(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_row, parent, false));
        }

        @Override
        public void onBindViewHolder(RecyclerView.a0 holder, int position) {
            View row = holder.itemView;
            // The listener is set on every bind, so a reused row taps through to its current item.
            row.setOnClickListener(bind(c.a(position), row.findViewById(R.id.title), row.findViewById(R.id.subtitle)));
        }
    }
}
