/*
 * Shows one message thread: B0 reads the thread id and title from c1() and gets a
 * MessagesViewModel from the fragment's own ViewModelStore, so its paged messages and load state
 * outlive the views. loadThread fetches the thread record through ThreadApi into threadData, and
 * moves loadState through LOADING to LOADED or ERROR. onViewCreated attaches observers from each
 * LiveData to the header, blocked label, empty and loading views and MessagesAdapter, which
 * renders the user's own and other users' messages with separate layouts. While registered between
 * T0 and U0, a ThreadEvent for the same thread id makes the current message source reload, and
 * taps on spans in message text come back through the TextSpanListener methods to MainActivity.
 */
package id.karaoke.singing.fragments;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.text.TextUtils;
import android.text.format.DateUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.arch.core.executor.ArchTaskExecutor;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.stfalcon.chatkit.messages.MessageInput;

import d.y.g_2;
import d.y.j_2;
import d.y.k_2;

import app.ui.handlers.BlockUserClickListener;
import app.base.core.handlers.BlockedObserver;
import app.base.core.handlers.DeleteMessageClickListener;
import app.base.core.handlers.EmptyStateObserver;
import app.base.core.handlers.MessageDiffCallback;
import app.base.core.handlers.MessageInputListener;
import app.ui.handlers.MessageProfileClickListener;
import app.ui.handlers.MessagePhotoClickListener;
import app.ui.handlers.NewsListObserver;
import app.ui.handlers.HeaderBackClickListener;
import app.ui.handlers.ValueFieldMapper;
import app.base.core.handlers.ThreadStateObserver;

import id.karaoke.singing.utils.AppHelpers;
import id.karaoke.singing.common.SimpleItemCallback;
import id.karaoke.singing.common.LoadState;
import app.base.core.data.MessageSources;
import id.karaoke.singing.data.api.ThreadApi;
import app.common.core.events.ThreadEvent;
import karaoke.app.core.util.TextFormatter;

import id.karaoke.singing.MainApplication;
import id.karaoke.singing.activities.MainActivity;
import id.karaoke.singing.data.models.Message;
import id.karaoke.singing.data.models.Wrappers;

import java.util.ArrayList;
import java.util.concurrent.Executor;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MessagesFragment extends Fragment implements
        TextFormatter.TextSpanListener {

    public static final int DEFAULT_ID = 0;

    /**
     * Read once in B0 from the "thread" key, 0 when absent; it selects both the API request in
     * loadThread and which ThreadEvents reload the list.
     */
    public int threadId;
    public String title;
    /**
     * Held in the fragment's store, so it survives view recreation; the callbacks in loadThread
     * read this field when they run, not when they are created.
     */
    public MessagesViewModel viewModel;
    /**
     * Obtained from a ViewModelProvider over b1(), so any other caller asking that owner for
     * GiftViewModel gets the same instance; onMessageEvent sets its isEnabled flag.
     */
    public MainActivity.GiftViewModel activityModel;

    @Override
    public void B0(@Nullable Bundle savedInstanceState) {
        super.B0(savedInstanceState);

        // A missing "title" gives null, which header_title shows as empty text.
        this.threadId = c1().getInt("thread", 0);
        this.title = c1().getString("title");

        // View model lookup in the fragment's store, keyed by the class name
        ViewModelProvider.Factory factory = new MessagesViewModel.MessagesViewModelFactory(
                this.threadId);
        ViewModelStore store = D();
        String canonicalName = MessagesViewModel.class.getCanonicalName();

        if (canonicalName == null) {
            throw new IllegalArgumentException("Local and anonymous classes can not be ViewModels");
        }

        // This is the key format ViewModelProvider.get uses by default, so a plain
        // ViewModelProvider over the same store would find this same instance.
        String key = "androidx.lifecycle.ViewModelProvider.DefaultKey:" + canonicalName;
        ViewModel model = store.get(key);

        // An existing MessagesViewModel is reused as is, even if it was built for another thread
        // id; the factory and its threadId matter only when the store holds none.
        // MessagesViewModelFactory implements only Factory, so neither the OnRequeryFactory nor
        // the KeyedFactory branch runs and create(Class) builds the model.
        if (MessagesViewModel.class.isInstance(model)) {
            if (factory instanceof ViewModelProvider.OnRequeryFactory) {
                ((ViewModelProvider.OnRequeryFactory) factory).onRequery(model);
            }
        } else {
            model = factory instanceof ViewModelProvider.KeyedFactory
                    ? ((ViewModelProvider.KeyedFactory) factory).create(key, MessagesViewModel.class)
                    : factory.create(MessagesViewModel.class);
            // A different object already under this key is replaced, and onCleared() is called on it once
            // it leaves the store.
            ViewModel previous = store.put(key, model);

            if (previous != null) {
                previous.onCleared();
            }
        }

        this.viewModel = (MessagesViewModel) model;
        this.activityModel = new ViewModelProvider(b1()).get(MainActivity.GiftViewModel.class);
    }

    @Override
    public void R0() {
        super.R0();

        // Any state other than LOADED or LOADING, such as the initial IDLE or a previous ERROR,
        // starts a fetch, so repeated R0 calls do not request a loaded or pending thread again,
        // while a failed one is retried.
        LoadState state = this.viewModel.loadState.d();

        if (state != LoadState.LOADED &&
                state != LoadState.LOADING) {
            loadThread();
        }
    }

    @Override
    public void T0() {
        super.T0();

        // Paired with unregister in U0, so onMessageEvent only receives events between these two
        // calls; EventBus throws if the same subscriber registers twice.
        EventBus.getDefault().register(this);
    }

    @Override
    public void U0() {
        super.U0();

        EventBus.getDefault().unregister(this);
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onViewCreated(@NonNull View view,
                              @Nullable Bundle savedInstanceState) {
        view.findViewById(id.karaoke.singing.R.id.header_back).setOnClickListener(
                new HeaderBackClickListener(MessagesFragment.this)
        );

        ((TextView) view.findViewById(id.karaoke.singing.R.id.header_title)).setText(this.title);

        ImageView moreView = view.findViewById(id.karaoke.singing.R.id.header_more);
        moreView.setImageDrawable(d1().getDrawable(id.karaoke.singing.R.drawable.ic_baseline_remove_circle_24));
        moreView.setOnClickListener(new BlockUserClickListener(MessagesFragment.this));

        RecyclerView messageList = view.findViewById(id.karaoke.singing.R.id.messages);
        // With reverseLayout true, adapter position 0 sits at the bottom edge and later positions
        // stack upward.
        LinearLayoutManager layoutManager = new LinearLayoutManager(d1(),
                LinearLayoutManager.VERTICAL, true);
        layoutManager.P1(true);

        messageList.setLayoutManager(layoutManager);

        MessagesAdapter adapter = new MessagesAdapter();
        adapter.registerAdapterDataObserver(new RecyclerView.g_2() {
            @Override
            public void onItemRangeInserted(int positionStart, int itemCount) {
                super.onItemRangeInserted(positionStart, itemCount);

                // Worked example: with ten rows after one row arrives at position 9, the check
                // passes when lastVisible is 8 and the list scrolls to 9; two rows inserted at 9
                // make the count 11, fail positionStart >= 10, and scroll only when lastVisible is
                // -1.
                int lastVisible = layoutManager.w1();

                // Follow new messages only when the list was already at its newest item
                if (lastVisible == -1 ||
                        (positionStart >= adapter.getItemCount() - 1 &&
                                lastVisible == (positionStart - 1))) {
                    messageList.j0(positionStart);
                }
            }
        });
        // The observer above is registered on MessagesAdapter itself, not on the wrapper set here,
        // so it receives the inner adapter's own insert positions.
        messageList.setAdapter(new l.b.a.a.c_2(adapter));

        AppHelpers.setUpOverScroll(messageList, 0);

        View contentView = view.findViewById(id.karaoke.singing.R.id.content);
        View errorView = view.findViewById(id.karaoke.singing.R.id.error);
        View loadingView = view.findViewById(id.karaoke.singing.R.id.loading1);

        // loadThread is the only code shown that moves loadState, and ThreadStateObserver switches
        // the content, error and first loading view from it.
        this.viewModel.loadState.f(
                p0(),
                new ThreadStateObserver(contentView, errorView, loadingView)
        );

        TextView blockedView = view.findViewById(id.karaoke.singing.R.id.blocked);
        // threadData receives a value only from a successful loadThread response, and
        // BlockedObserver drives the blocked label from it.
        this.viewModel.threadData.f(
                p0(),
                new BlockedObserver(blockedView)
        );

        View emptyView = view.findViewById(id.karaoke.singing.R.id.empty);
        // The variable now points at loading2 for the message list; ThreadStateObserver already
        // holds the loading1 view, so reassigning it leaves that observer unchanged.
        loadingView = view.findViewById(id.karaoke.singing.R.id.loading2);

        this.viewModel.messages.f(
                p0(),
                new NewsListObserver(adapter)
        );

        // networkState is derived from the data source factory's current source, so the empty view
        // and second loading view follow the paged message source rather than the thread request.
        this.viewModel.networkState.f(
                p0(),
                new EmptyStateObserver(MessagesFragment.this, emptyView, loadingView)
        );

        MessageInput input = view.findViewById(id.karaoke.singing.R.id.input);
        input.setInputListener(new MessageInputListener(MessagesFragment.this));
    }

    @Override
    @Nullable
    public View onCreateView(@NonNull LayoutInflater inflater,
                             @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        return inflater.inflate(id.karaoke.singing.R.layout.fragment_messages, container, false);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(ThreadEvent event) {
        // Events for other threads skip the reload but still reach the isEnabled assignment below.
        if (event.threadId == this.threadId) {
            // Invalidate the current paged source so the thread's messages reload
            MessageSources dataSource =
                    this.viewModel.dataSourceFactory.sourceLiveData.d();

            // When sourceLiveData holds no source, the event leaves the list unchanged.
            if (dataSource != null) {
                dataSource.b();
            }
        }

        // Runs for every ThreadEvent, whatever its thread id.
        this.activityModel.isEnabled = true;
    }

    public final void loadThread() {
        // LOADING is set before the request, which is what lets R0 skip a second fetch while this
        // one is pending.
        this.viewModel.loadState.i(LoadState.LOADING);

        MainApplication.container.a(ThreadApi.class)
                .getThread(this.threadId)
                .enqueue(new Callback<Wrappers.Single<id.karaoke.singing.data.models.Thread>>() {
                    @Override
                    public void onFailure(Call<Wrappers.Single<id.karaoke.singing.data.models.Thread>> call,
                                  Throwable t) {
                        // Network or conversion failures end in ERROR, which makes the next R0
                        // retry.
                        viewModel.loadState.i(LoadState.ERROR);
                    }

                    @Override
                    public void onResponse(Call<Wrappers.Single<id.karaoke.singing.data.models.Thread>> call,
                                  Response<Wrappers.Single<id.karaoke.singing.data.models.Thread>> response) {
                        if (response != null) {
                            int code = response.code();
                        }

                        // A null response or any non-2xx code also ends in ERROR, and threadData
                        // then keeps whatever it held before.
                        if (response != null && response.isSuccessful()) {
                            viewModel.threadData.i(response.body().data);
                            viewModel.loadState.i(LoadState.LOADED);
                        } else {
                            viewModel.loadState.i(LoadState.ERROR);
                        }
                    }
                });
    }

    @Override
    public void onHashtagClick(String value) {
        ArrayList<String> hashtags = new ArrayList<>();
        // value must have at least one character: "#pop" puts "pop" in the hashtags list while the
        // full "#pop" is passed as the route.
        hashtags.add(value.substring(1));

        Bundle args = new Bundle();
        args.putStringArrayList("hashtags", hashtags);

        ((MainActivity) b1()).navigateToRoute(
                value,
                args
        );
    }

    /**
     * The URL is passed unchanged with a null title and false, whereas NewsFragment.showArticle
     * passes the article title and true.
     */
    @Override
    public void onUrlClick(String value) {
        ((MainActivity) b1()).openWebPage(
                value,
                null,
                false
        );
    }

    @Override
    public void onMentionClick(String value) {
        ((MainActivity) b1()).openProfileByUsername(
                value.substring(1)
        );
    }

    /**
     * One holder type serves both row layouts: onBindViewHolder uses deleteView only for the
     * user's own messages and the photo, username and verified views only for other users'
     * messages.
     */
    public static class MessageViewHolder extends RecyclerView.a0 {

        public TextView usernameView;
        public ImageView verifiedView;
        public SimpleDraweeView photoView;

        public TextView textView;
        public TextView whenView;

        public View deleteView;

        public MessageViewHolder(@NonNull View itemView) {
            super(itemView);

            this.usernameView = itemView.findViewById(id.karaoke.singing.R.id.username);
            this.verifiedView = itemView.findViewById(id.karaoke.singing.R.id.verified);
            this.photoView = itemView.findViewById(id.karaoke.singing.R.id.photo);

            this.textView = itemView.findViewById(id.karaoke.singing.R.id.text);
            this.whenView = itemView.findViewById(id.karaoke.singing.R.id.when);

            this.deleteView = itemView.findViewById(id.karaoke.singing.R.id.delete);
        }

    }

    /**
     * Owns the paging setup for a single thread id fixed at construction; loadState starts at IDLE
     * and threadData stays empty until loadThread succeeds.
     */
    public static class MessagesViewModel extends ViewModel {

        public final MessageSources.MessageDataSourceFactory dataSourceFactory;

        public final MutableLiveData<LoadState> loadState =
                new MutableLiveData<>(LoadState.IDLE);
        public final MutableLiveData<id.karaoke.singing.data.models.Thread> threadData =
                new MutableLiveData<>();

        public final LiveData<LoadState> networkState;
        public final LiveData<j_2<Message>> messages;

        public MessagesViewModel(int thread) {
            Executor networkIO = ArchTaskExecutor.getIOThreadExecutor();
            // Same argument shape as in NewsViewModel but with a fixed 15: 15, 15, true, 45 (three
            // times 15) and Integer.MAX_VALUE.
            j_2.b config = new j_2.b(15,
                    15, true, 15 * 3,
                    Integer.MAX_VALUE);

            this.dataSourceFactory = new MessageSources.MessageDataSourceFactory(thread);

            networkState =
                    d.j.b.f_2.q0(
                            this.dataSourceFactory.sourceLiveData,
                            ValueFieldMapper.INSTANCE
                    );

            // networkState and messages both come from dataSourceFactory, the same factory whose
            // current source onMessageEvent reloads, so both follow the same source.
            this.messages = new g_2(
                    networkIO,
                    null,
                    this.dataSourceFactory,
                    config,
                    ArchTaskExecutor.getMainThreadExecutor(),
                    networkIO)
                    .b;
        }

        /**
         * Carries the thread id into the view model; create ignores modelClass and always builds a
         * MessagesViewModel, which matches its one use in B0.
         */
        public static class MessagesViewModelFactory implements ViewModelProvider.Factory {

            public final int threadId;

            public MessagesViewModelFactory(int threadId) {
                this.threadId = threadId;
            }

            @NonNull
            @Override
            public <T extends ViewModel> T create(@NonNull Class<T> modelClass) {
                return (T) new MessagesViewModel(this.threadId);
            }

        }

    }

    /**
     * Rows are typed by message.user.me, 101 for the user's own messages and 100 for others;
     * onCreateViewHolder inflates item_message_in for 100 and item_message_out for any other type.
     */
    public class MessagesAdapter extends k_2<Message, RecyclerView.a0> {

        public final MessagesFragment this$0 = MessagesFragment.this;

        public MessagesAdapter() {
            super(new SimpleItemCallback<>(MessageDiffCallback.INSTANCE));
        }

        @SuppressLint("SetTextI18n")
        @Override
        public void onBindViewHolder(@NonNull RecyclerView.a0 holder,
                                     int position) {
            MessageViewHolder viewHolder = (MessageViewHolder) holder;
            Message message = c.a(position);

            // Own messages only get the delete handler; for other users the avatar, username and
            // verified badge are filled in and deleteView is not touched.
            if (message.user.me) {
                viewHolder.deleteView.setOnClickListener(new DeleteMessageClickListener(MessagesAdapter.this, message));
            } else {
                // TextUtils.isEmpty treats null and "" alike, so either one shows the placeholder
                // drawable.
                if (TextUtils.isEmpty(message.user.photo)) {
                    viewHolder.photoView.setActualImageResource(id.karaoke.singing.R.drawable.photo_placeholder);
                } else {
                    viewHolder.photoView.setImageURI(message.user.photo);
                }

                viewHolder.photoView.setOnClickListener(new MessagePhotoClickListener(MessagesAdapter.this, message));

                // The @ is prepended here, so username "singer" shows as "@singer".
                viewHolder.usernameView.setText('@' + message.user.username);
                viewHolder.usernameView.setOnClickListener(new MessageProfileClickListener(MessagesAdapter.this, message));

                viewHolder.verifiedView.setVisibility(message.user.verified ? View.VISIBLE : View.GONE);
            }

            // The fragment is passed as the TextSpanListener, whose hashtag, URL and mention
            // callbacks are its three methods above.
            TextFormatter.format(viewHolder.textView, message.body, MessagesFragment.this);
            // The text is computed against the current time at bind, so it only changes when the
            // row is bound again.
            viewHolder.whenView.setText(DateUtils.getRelativeTimeSpanString(d1(), message.createdAt.getTime(), true));
        }

        @Override
        public int getItemViewType(int position) {
            Message message = c.a(position);

            return message.user.me ? 101 : 100;
        }

        @NonNull
        @Override
        public RecyclerView.a0 onCreateViewHolder(@NonNull ViewGroup parent,
                                                  int viewType) {
            View view = LayoutInflater.from(d1())
                    .inflate(
                            viewType == 100 ? id.karaoke.singing.R.layout.item_message_in
                                    : id.karaoke.singing.R.layout.item_message_out,
                            parent,
                            false
                    );

            return new MessageViewHolder(view);
        }

    }

}
