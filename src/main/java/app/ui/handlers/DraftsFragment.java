/*
 * Shows Draft entities as a paged three-column grid of preview images, reusing the clip grid
 * layout with its header hidden. DraftsViewModel builds the paged list from a
 * DraftsDataSource.Factory and derives a load state from the factory's sourceLiveData. The
 * fragment observes both: pages go to DraftsAdapter, and the state goes to DraftsStateObserver for
 * the swipe, empty and loading views. A swipe refresh or a ResetDraftsEvent calls b() on the
 * current data source. The event subscription is held only between onStart and onStop.
 */
package app.ui.handlers;

import android.annotation.SuppressLint;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.arch.core.executor.ArchTaskExecutor;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import id.karaoke.singing.common.SimpleItemCallback;
import id.karaoke.singing.common.LoadState;
import app.ui.events.ResetDraftsEvent;
import app.ui.paging.DraftsDataSource;

import com.facebook.drawee.view.SimpleDraweeView;

import id.karaoke.singing.R;
import id.karaoke.singing.data.entities.Draft;

import java.io.File;
import java.util.concurrent.Executor;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class DraftsFragment extends Fragment {

    public DraftsViewModel viewModel;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Scoping the view model to this fragment lets the factory and paged list outlive view
        // recreation and configuration changes.
        viewModel = new ViewModelProvider(this).get(DraftsViewModel.class);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_clip_grid, container, false);
    }

    @Override
    public void onViewCreated(View root, Bundle savedInstanceState) {
        root.findViewById(R.id.header).setVisibility(View.GONE);
        RecyclerView grid = root.findViewById(R.id.clips);
        DraftsAdapter adapter = new DraftsAdapter();
        // The grid receives the adapter wrapped in l.b.a.a.b. The list observer still updates the
        // same unwrapped DraftsAdapter instance.
        grid.setAdapter(new l.b.a.a.b(adapter));
        grid.setLayoutManager(new GridLayoutManager(d1(), 3));
        // Each paged list the view model emits reaches the adapter through DraftsListObserver.
        viewModel.drafts.f(p0(), new DraftsListObserver(adapter));
        SwipeRefreshLayout swipe = root.findViewById(R.id.swipe);
        swipe.setOnRefreshListener(new DraftsRefreshListener(this));
        View empty = root.findViewById(R.id.empty);
        View loading = root.findViewById(R.id.loading);
        viewModel.networkState.f(p0(), new DraftsStateObserver(this, swipe, empty, loading));
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onResetDraftsEvent(ResetDraftsEvent event) {
        // Only the source currently held by the factory is acted on. If it holds none, the event
        // is ignored.
        d.y.e_2 dataSource = viewModel.dataSourceFactory.sourceLiveData.d();
        if (dataSource != null) dataSource.b();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Registering in onStart and unregistering in onStop keeps the pair balanced, so reset
        // events posted while the fragment is stopped are not delivered to it.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Holds the data source factory, the paged draft list and the derived load state, so they
     * survive the fragment's view being rebuilt.
     */
    public static class DraftsViewModel extends ViewModel {
        public final DraftsDataSource.Factory dataSourceFactory;
        public final LiveData<LoadState> networkState;
        public final LiveData<d.y.j_2<Draft>> drafts;
        public DraftsViewModel() {
            // One IO executor is passed in two argument positions of d.y.g_2, with the main-thread
            // executor between them.
            Executor executor = ArchTaskExecutor.getIOThreadExecutor();
            d.y.j_2.b config = new d.y.j_2.b(15, 15, true, 15 * 3, Integer.MAX_VALUE);
            dataSourceFactory = new DraftsDataSource.Factory();
            networkState = d.j.b.f_2.q0(dataSourceFactory.sourceLiveData, DraftsNetworkStateMapper.INSTANCE);
            drafts = new d.y.g_2(executor, null, dataSourceFactory, config, ArchTaskExecutor.getMainThreadExecutor(), executor).b;
        }
    }

    /**
     * Items are diffed by the key that DraftIdExtractor returns, so two drafts with equal keys count
     * as the same item.
     */
    public class DraftsAdapter extends d.y.k_2<Draft, RecyclerView.a0> {
        public final DraftsFragment this$0 = DraftsFragment.this;

        public DraftsAdapter() {
            super(new SimpleItemCallback<>(DraftIdExtractor.INSTANCE));
        }

        @Override
        public RecyclerView.a0 onCreateViewHolder(ViewGroup parent, int viewType) {
            // The parent is passed only for layout parameters; attachToRoot is false, so the
            // RecyclerView adds the item view itself.
            View itemView = LayoutInflater.from(DraftsFragment.this.d1())
                    .inflate(R.layout.item_clip_draft, parent, false);
            return new DraftViewHolder(itemView);
        }

        @SuppressLint("SetTextI18n")
        @Override
        public void onBindViewHolder(RecyclerView.a0 holder, int position) {
            DraftViewHolder draftHolder = (DraftViewHolder) holder;
            Draft draft = c.a(position);
            // previewPath is read as a local file path and turned into a file Uri for the drawee
            // view.
            draftHolder.previewImage.setImageURI(Uri.fromFile(new File(draft.previewPath)));
            // A new listener is created on every bind and carries the draft for this position, so
            // a recycled holder always acts on the draft it currently shows.
            draftHolder.itemView.setOnClickListener(new UploadDraftClickListener(this, draft));
        }
    }

    /**
     * Looks up the preview image view once, when the holder is created, instead of on every bind.
     */
    public static class DraftViewHolder extends RecyclerView.a0 {
        public SimpleDraweeView previewImage;
        public DraftViewHolder(View root) {
            super(root);
            previewImage = root.findViewById(R.id.preview);
        }
    }
}
