/*
 * Shows the comments of one clip as a paged list, with an input for posting. B0 reads the clip id,
 * builds a CommentsViewModel through its factory and fetches the GiftViewModel held on b1().
 * onViewCreated binds the list, empty and loading views to the view model's LiveData and sets
 * CommentInputListener on the message input. postComment and deleteComment call ThreadApi and on
 * success reload through the view model's repository, while the three TextSpanListener methods
 * forward span clicks in comment text to MainActivity.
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
import android.widget.Toast;

import androidx.arch.core.executor.ArchTaskExecutor;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.stfalcon.chatkit.messages.MessageInput;

import d.j.b.f_2;
import d.y.g_2;
import d.y.j_2;
import d.y.k_2;

import karaoke.app.core.sources.CommentSources;
import karaoke.app.core.handlers.CommentReportClickListener;
import karaoke.app.core.handlers.CommentInputListener;
import karaoke.app.core.handlers.CommentsStateObserver;
import app.ui.handlers.CommentIdExtractor;
import app.ui.handlers.CommentProfileClickListener;
import app.ui.handlers.NewsListObserver;
import app.ui.handlers.HeaderBackClickListener;
import app.ui.handlers.ValueFieldMapper;
import karaoke.app.core.handlers.CommentUsernameClickListener;
import karaoke.app.core.handlers.CommentReplyClickListener;
import karaoke.app.core.handlers.CommentDeleteClickListener;
import karaoke.app.core.util.TextFormatter;
import id.karaoke.singing.utils.AppHelpers;
import id.karaoke.singing.common.SimpleItemCallback;
import id.karaoke.singing.common.LoadState;

import id.karaoke.singing.MainApplication;
import id.karaoke.singing.R;
import id.karaoke.singing.activities.MainActivity;
import id.karaoke.singing.data.api.ThreadApi;
import id.karaoke.singing.data.models.Comment;
import id.karaoke.singing.data.models.Wrappers;

import java.util.ArrayList;
import java.util.concurrent.Executor;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class CommentsFragment extends Fragment implements TextFormatter.TextSpanListener {

    public static final int DEFAULT_VALUE = 0;

    /**
     * Id of the clip whose comments are shown and posted to; set in B0 from the "clip" argument.
     */
    public int clipId;
    public CommentsViewModel viewModel;
    public MainActivity.GiftViewModel activityViewModel;

    @Override
    public void B0(Bundle savedInstanceState) {
        super.B0(savedInstanceState);
        this.clipId = c1().getInt("clip");
        CommentsViewModel.CommentsViewModelFactory viewModelFactory =
                new CommentsViewModel.CommentsViewModelFactory(clipId);
        viewModel = new ViewModelProvider(this, viewModelFactory).get(CommentsViewModel.class);
        // Scoped to b1(), the same object the click handlers cast to MainActivity, so this
        // GiftViewModel is shared with anything else using that owner rather than tied to this
        // fragment.
        activityViewModel = new ViewModelProvider(b1()).get(MainActivity.GiftViewModel.class);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_comments, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        view.findViewById(R.id.header_back).setOnClickListener(new HeaderBackClickListener(this));
        ((TextView) view.findViewById(R.id.header_title)).setText(R.string.comments_label);
        view.findViewById(R.id.header_more).setVisibility(View.GONE);

        RecyclerView commentList = view.findViewById(R.id.comments);
        // reverseLayout is true, so adapter position 0 sits at the bottom edge and later positions
        // stack upward.
        LinearLayoutManager layoutManager = new LinearLayoutManager(d1(), RecyclerView.VERTICAL, true);
        layoutManager.P1(true);
        commentList.setLayoutManager(layoutManager);

        CommentsAdapter adapter = new CommentsAdapter();
        // Follow new comments while the list is empty or showing the latest one
        adapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onItemRangeInserted(int positionStart, int itemCount) {
                super.onItemRangeInserted(positionStart, itemCount);
                int visibleItemPosition = layoutManager.w1();
                // && binds tighter than ||, so this scrolls when w1() gives -1, or when the insert
                // is at or past the last index and w1() reported the row just before it. Example:
                // 10 rows after one is inserted at 9, w1() returning 8 passes (9 >= 9 and 8 == 8);
                // w1() returning 3 does not, leaving a user reading older comments where they are.
                if (visibleItemPosition == -1 || positionStart >= adapter.getItemCount() - 1 && visibleItemPosition == positionStart - 1) {
                    commentList.j0(positionStart);
                }
            }
        });
        commentList.setAdapter(new l.b.a.a.c_2(adapter));
        AppHelpers.setUpOverScroll(commentList, 0);

        viewModel.comments.observe(p0(), new NewsListObserver(adapter));
        View empty = view.findViewById(R.id.empty);
        View loading = view.findViewById(R.id.loading);
        viewModel.networkState.observe(p0(),
                new CommentsStateObserver(this, empty, loading));

        MessageInput messageInput = view.findViewById(R.id.input);
        // Text sent from the input goes to CommentInputListener, which holds this fragment.
        messageInput.setInputListener(new CommentInputListener(this));
    }

    @Override
    public void onHashtagClick(String text) {
        // text must have at least one character, as substring(1) throws on an empty string; "#pop"
        // gives the hashtag "pop", while the full "#pop" is the route passed to navigateToRoute.
        ArrayList<String> hashtags = new ArrayList<>();
        hashtags.add(text.substring(1));

        Bundle params = new Bundle();
        params.putStringArrayList("hashtags", hashtags);
        ((MainActivity) b1()).navigateToRoute(text, params);
    }

    @Override
    public void onUrlClick(String text) {
        ((MainActivity) b1()).openWebPage(text, null, false);
    }

    @Override
    public void onMentionClick(String text) {
        ((MainActivity) b1()).openProfileByUsername(text.substring(1));
    }

    /** Posts a comment on the clip; the list then loads anew with it at the bottom. */
    public void postComment(String text) {
        // Retrofit's enqueue runs the request off the caller's thread and, on Android, delivers
        // the callback on the main thread, where the Toast below can be shown.
        MainApplication.container.a(ThreadApi.class).postComment(clipId, text).enqueue(new Callback<Wrappers.Single<Comment>>() {
            @Override
            public void onResponse(Call<Wrappers.Single<Comment>> call, Response<Wrappers.Single<Comment>> response) {
                if (response.isSuccessful()) {
                    // Reloading goes through repository.sourceLiveData.d().b(), the same step
                    // deleteComment uses; the new comment appears only once the list is fetched
                    // again, not by a local insert.
                    viewModel.repository.sourceLiveData.d().b();
                } else {
                    // A non-2xx response shows message_comment_failed; a request that fails
                    // outright reaches onFailure instead, which does nothing.
                    Toast.makeText(getActivity(), R.string.message_comment_failed, Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<Wrappers.Single<Comment>> call, Throwable t) {
            }
        });
    }

    /** Deletes one's own comment; the list then loads anew without it. */
    public void deleteComment(Comment comment) {
        // Unlike postComment, neither an unsuccessful response nor a failed request tells the user
        // anything; only success triggers the reload.
        MainApplication.container.a(ThreadApi.class).deleteComment(comment.id).enqueue(new Callback<Void>() {
            @Override
            public void onResponse(Call<Void> call, Response<Void> response) {
                if (response.isSuccessful()) {
                    viewModel.repository.sourceLiveData.d().b();
                }
            }

            @Override
            public void onFailure(Call<Void> call, Throwable t) {
            }
        });
    }

    public static class CommentsViewModel extends ViewModel {

        public final CommentSources.CommentDataSourceFactory repository;
        public final LiveData<j_2<Comment>> comments;
        public final LiveData<LoadState> networkState;

        public CommentsViewModel(final int clipId) {
            Executor ioExecutor = ArchTaskExecutor.getIOThreadExecutor();
            j_2.b config = new j_2.b(15, 15,
                    true, 15 * 3, Integer.MAX_VALUE);
            repository = new CommentSources.CommentDataSourceFactory(clipId);
            // networkState is derived from repository.sourceLiveData through ValueFieldMapper, so
            // it follows the same factory that supplies the comment pages.
            networkState = f_2.q0(repository.sourceLiveData, ValueFieldMapper.INSTANCE);
            Executor mainThreadExecutor = ArchTaskExecutor.getMainThreadExecutor();
            // Only field b of the built g_2 is kept as comments.
            comments = new g_2(ioExecutor,
                    null, repository,
                    config, mainThreadExecutor,
                    ioExecutor).b;
        }

        public static class CommentsViewModelFactory implements ViewModelProvider.Factory {

            public final int clipId;

            public CommentsViewModelFactory(final int clipId) {
                this.clipId = clipId;
            }

            @SuppressWarnings("unchecked")
            @Override
            public <T extends ViewModel> T create(Class<T> modelClass) {
                // Always builds CommentsViewModel with the stored clipId, whatever modelClass asks
                // for; the unchecked cast relies on B0 requesting that class.
                return (T) new CommentsViewModel(clipId);
            }
        }
    }

    public class CommentsAdapter extends k_2<Comment, RecyclerView.ViewHolder> {

        public final CommentsFragment this$0 = CommentsFragment.this;

        public CommentsAdapter() {
            super(new SimpleItemCallback<>(CommentIdExtractor.INSTANCE));
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(CommentsFragment.this.d1()).inflate(R.layout.item_comment, parent, false);
            return new CommentViewHolder(view);
        }

        @SuppressLint("SetTextI18n")
        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            CommentViewHolder commentHolder = (CommentViewHolder) holder;
            Comment comment = c.a(position);

            // TextUtils.isEmpty covers both null and "", so a user with no photo gets
            // photo_placeholder instead of an image URI.
            if (TextUtils.isEmpty(comment.user.photo)) {
                commentHolder.photo.setActualImageResource(R.drawable.photo_placeholder);
            } else {
                commentHolder.photo.setImageURI(comment.user.photo);
            }
            // The username gets an "@" prefix, so "alice" is shown as "@alice".
            commentHolder.username.setText(new StringBuilder()
                    .append('@').append(comment.user.username).toString());
            commentHolder.verifiedIcon
                    .setVisibility(comment.user.verified ? View.VISIBLE : View.GONE);

            // The fragment itself is passed as the TextSpanListener for this comment's text.
            TextFormatter.format(commentHolder.text, comment.text,
                    CommentsFragment.this);

            // Time is shown relative to now, with preposition wording enabled by the true
            // argument; createdAt must not be null.
            commentHolder.when.setText(DateUtils
                    .getRelativeTimeSpanString(CommentsFragment.this.d1(), comment.createdAt.getTime(), true));

            commentHolder.photo.setOnClickListener(new CommentProfileClickListener(this, comment));
            commentHolder.username.setOnClickListener(new CommentUsernameClickListener(this, comment));
            commentHolder.reply.setOnClickListener(new CommentReplyClickListener(this, comment));
            // Every visibility is set on each bind in both directions, because holders are
            // recycled and would otherwise keep the previous row's state. Own comments hide reply
            // and report and show delete; other users' comments do the reverse.
            commentHolder.reply.setVisibility(comment.user.me ? View.GONE : View.VISIBLE);
            commentHolder.report.setOnClickListener(new CommentReportClickListener(this, comment));

            commentHolder.report.setVisibility(comment.user.me ? View.GONE : View.VISIBLE);
            commentHolder.delete.setOnClickListener(new CommentDeleteClickListener(this, comment));
            commentHolder.delete.setVisibility(comment.user.me ? View.VISIBLE : View.GONE);
        }
    }

    public static class CommentViewHolder extends RecyclerView.ViewHolder {

        public View delete;
        public View report;
        public View reply;
        public ImageView verifiedIcon;
        public SimpleDraweeView photo;

        public TextView text;
        public TextView when;
        public TextView username;

        /**
         * Views are looked up once when the holder is created, so onBindViewHolder only fills
         * them.
         */
        public CommentViewHolder(View itemView) {
            super(itemView);
            username = itemView.findViewById(R.id.username);
            verifiedIcon = itemView.findViewById(R.id.verified);
            photo = itemView.findViewById(R.id.photo);
            text = itemView.findViewById(R.id.text);
            when = itemView.findViewById(R.id.when);
            reply = itemView.findViewById(R.id.reply);
            report = itemView.findViewById(R.id.report);
            delete = itemView.findViewById(R.id.delete);
        }
    }
}
