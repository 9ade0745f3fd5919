/*
 * Lists conversation threads in a paged RecyclerView with pull-to-refresh, empty and loading
 * states. ThreadsViewModel builds the paged list and a load-state LiveData from one
 * ThreadDataSource.Factory; V0 feeds the list into ThreadsAdapter and the state into
 * ThreadsLoadStateObserver. The current data source is reached through
 * sourceFactory.sourceLiveData and its b() is called whenever a ThreadEvent arrives over EventBus,
 * or in R0 when the shared GiftViewModel's isEnabled flag is set. EventBus registration is paired
 * between T0 and U0.
 */
package id.karaoke.singing.fragments;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.text.TextUtils;
import android.text.format.DateUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.arch.core.executor.ArchTaskExecutor;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.facebook.drawee.view.SimpleDraweeView;

import d.j.b.f_2;
import d.y.e_2;
import d.y.g_2;
import d.y.j_2;
import d.y.k_2;

import id.karaoke.singing.utils.AppHelpers;
import id.karaoke.singing.common.SimpleItemCallback;
import id.karaoke.singing.common.LoadState;
import app.common.core.data.ThreadDataSource;
import app.common.core.events.ThreadEvent;

import app.common.core.ui.ThreadClickListener;
import app.common.core.ui.ThreadIdExtractor;
import app.common.core.ui.ThreadsLoadStateObserver;
import app.common.core.ui.ThreadsRefreshListener;
import app.ui.handlers.ThreadsValueForwarder;
import app.ui.handlers.ValueFieldMapper;

import id.karaoke.singing.R;
import id.karaoke.singing.activities.MainActivity;
import id.karaoke.singing.data.models.Thread;

import java.util.concurrent.Executor;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ThreadsFragment extends Fragment {

    public static final int initialState = 0;
    /**
     * Scoped to this fragment, so the paged list survives view recreation.
     */
    public ThreadsViewModel viewModel;
    /**
     * Obtained from b1(), not this fragment; R0 reads and clears its isEnabled flag.
     */
    public MainActivity.GiftViewModel mainViewModel;

    @Override
    public void B0(Bundle savedInstanceState) {
        super.B0(savedInstanceState);
        viewModel = (new ViewModelProvider(this)).get(ThreadsViewModel.class);
        mainViewModel = new ViewModelProvider(b1()).get(MainActivity.GiftViewModel.class);
    }

    @Override
    public View E0(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_threads, container, false);
    }

    @Override
    public void V0(View view, Bundle savedInstanceState) {
        // INVISIBLE rather than GONE keeps the header's spacing while hiding the back and more
        // buttons.
        view.findViewById(R.id.header_back).setVisibility(View.INVISIBLE);
        ((TextView) view.findViewById(R.id.header_title)).setText(R.string.conversations_label);
        view.findViewById(R.id.header_more).setVisibility(View.INVISIBLE);
        ThreadsAdapter threadsAdapter = new ThreadsAdapter();
        RecyclerView recyclerView = view.findViewById(R.id.threads);
        // The adapter is wrapped in l.b.a.a.c_2 before being set; row creation and binding still
        // happen in ThreadsAdapter.
        recyclerView.setAdapter(new l.b.a.a.c_2(threadsAdapter));
        AppHelpers.setUpOverScroll(recyclerView, 0);
        SwipeRefreshLayout swipeRefreshLayout = view.findViewById(R.id.swipe);
        swipeRefreshLayout.setOnRefreshListener((new ThreadsRefreshListener(this)));
        View emptyState = view.findViewById(R.id.empty);
        View loadingState = view.findViewById(R.id.loading);
        // Each new paged list goes to the adapter, and each load state drives the refresh spinner
        // and the empty and loading views.
        viewModel.threads.f(p0(), new ThreadsValueForwarder(threadsAdapter));
        viewModel.networkState.f(p0(), new ThreadsLoadStateObserver(this, swipeRefreshLayout, emptyState, loadingState));
    }

    @Override
    public void R0() {
        I = true;

        // The flag is consumed: clearing it before acting means b() runs once per setting rather
        // than on every R0.
        if (mainViewModel.isEnabled) {
            mainViewModel.isEnabled = false;
            e_2 source = viewModel.sourceFactory.sourceLiveData.d();

            // sourceLiveData may not hold a source yet, in which case nothing is done.
            if (source != null) {
                source.b();
            }
        }
    }

    @Override
    public void T0() {
        super.T0();
        // Registering here and unregistering in U0 keeps the pair balanced; EventBus throws if the
        // same subscriber registers twice, and a fragment left registered would keep receiving
        // events.
        EventBus.getDefault().register(this);
    }

    @Override
    public void U0() {
        super.U0();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(ThreadEvent event) {
        e_2 source = viewModel.sourceFactory.sourceLiveData.d();

        if (source != null) {
            source.b();
        }
    }

    public class ThreadsAdapter extends k_2<Thread, RecyclerView.ViewHolder> {

        public final ThreadsFragment this$0 = ThreadsFragment.this;

        public ThreadsAdapter() {
            // Rows are diffed through SimpleItemCallback keyed by ThreadIdExtractor.
            super(new SimpleItemCallback<>(ThreadIdExtractor.INSTANCE));
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
            // attachToRoot is false because RecyclerView attaches item views itself.
            View itemView = LayoutInflater.from(ThreadsFragment.this.d1())
                    .inflate(R.layout.item_thread, viewGroup, false);
            return new ThreadViewHolder(itemView);
        }

        @Override
        @SuppressLint("")
        public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
            ThreadViewHolder holder = (ThreadViewHolder) viewHolder;
            Thread thread = c.a(position);

            // isEmpty covers both null and "", so a user without a photo gets the placeholder.
            if (TextUtils.isEmpty(thread.user.photo)) {
                holder.photo.setActualImageResource(R.drawable.photo_placeholder);
            } else {
                holder.photo.setImageURI(thread.user.photo);
            }

            // Concatenating with "" turns the char into text: username "singer" is shown as
            // "@singer".
            holder.username.setText("" + '@' + thread.user.username);
            holder.verifiedBadge.setVisibility(thread.user.verified ? View.VISIBLE : View.GONE);

            // Both branches set visibility because holders are recycled; a thread without a latest
            // message would otherwise show text left over from another row.
            if (thread.latest == null) {
                holder.message.setVisibility(View.GONE);
                holder.timestamp.setVisibility(View.GONE);
            } else {
                holder.message.setText(thread.latest.body);
                holder.message.setVisibility(View.VISIBLE);
                // Time since createdAt is measured against the current clock and abbreviated
                // because the last argument is true.
                holder.timestamp.setText(DateUtils.getRelativeTimeSpanString(ThreadsFragment.this.d1(),
                        thread.latest.createdAt.getTime(), true));
                holder.timestamp.setVisibility(View.VISIBLE);
            }

            // Set on every bind so a recycled row opens the thread it now shows, not the one it
            // showed before.
            holder.itemView.setOnClickListener((new ThreadClickListener(this, thread)));
        }

    }

    /**
     * Looks up the row's child views once so binding does not repeat findViewById.
     */
    public static class ThreadViewHolder extends RecyclerView.ViewHolder {
        public SimpleDraweeView photo;
        public TextView username;
        public View verifiedBadge;
        public TextView message;
        public TextView timestamp;

        public ThreadViewHolder(View itemView) {
            super(itemView);
            photo = (SimpleDraweeView) itemView.findViewById(R.id.photo);
            username = (TextView) itemView.findViewById(R.id.username);
            verifiedBadge = itemView.findViewById(R.id.verified);
            message = (TextView) itemView.findViewById(R.id.message);
            timestamp = (TextView) itemView.findViewById(R.id.when);
        }

    }

    /**
     * Keeps paging state in a ViewModel so it outlives view recreation.
     */
    public static class ThreadsViewModel extends ViewModel {
        public final ThreadDataSource.Factory sourceFactory;
        public final LiveData<LoadState> networkState;
        public final LiveData<j_2<Thread>> threads;

        public ThreadsViewModel() {
            super();
            Executor executor = ArchTaskExecutor.getIOThreadExecutor();
            j_2.b config = (new j_2.b(15, 15,
                    true, 15 * 3,
                    Integer.MAX_VALUE));
            // One factory feeds both networkState and threads, so the source reached through
            // sourceLiveData is the one the list pages from.
            sourceFactory = new ThreadDataSource.Factory();
            networkState = f_2.q0(sourceFactory.sourceLiveData, ValueFieldMapper.INSTANCE);
            // The I/O executor and the main-thread executor go into g_2 with the factory and
            // config, and the list LiveData is taken from its field b.
            threads = (new g_2(executor, null, sourceFactory, config,
                    ArchTaskExecutor.getMainThreadExecutor(), executor))
                    .b;
        }

    }

}
