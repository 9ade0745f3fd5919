/*
 * Shows a paged list of users for one profile, either its followers or those it follows, chosen by
 * the "following" flag in the fragment arguments. B0 reads the user id and that flag, builds
 * FollowersViewModel through its Factory and also fetches MainActivity.GiftViewModel for the
 * logged-in state. V0 sets the header title and empty text from the flag, and observes the paged
 * users and a derived LoadState. Each user row hides the follow button for the viewer themself,
 * already-followed users, and when nobody is logged in.
 */
package id.karaoke.singing.fragments;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.arch.core.executor.ArchTaskExecutor;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.drawee.view.SimpleDraweeView;

import d.b0.b.o_2;
import d.j.b.f_2;
import d.y.g_2;
import d.y.j_2;
import d.y.k_2;

import app.karaoke.core.data.UserQuery;
import id.karaoke.singing.utils.AppHelpers;
import id.karaoke.singing.common.SimpleItemCallback;
import id.karaoke.singing.common.LoadState;
import app.karaoke.core.ui.FollowClickListener;
import app.karaoke.core.ui.FollowersStateObserver;
import app.karaoke.core.ui.UserClickListener;
import app.karaoke.core.ui.UserDiffCallback;
import app.ui.handlers.NewsListObserver;
import app.ui.handlers.HeaderBackClickListener;
import app.ui.handlers.ThreadIdMapper;

import id.karaoke.singing.R;
import id.karaoke.singing.activities.MainActivity;
import id.karaoke.singing.data.models.User;

import java.util.concurrent.Executor;

public class FollowersFragment extends Fragment {

  public static final int INITIAL_INDEX = 0;
  /**
   * Set in B0 from the arguments; selects the title, the empty message and which list the model
   * loads.
   */
  public boolean following;
  public FollowersViewModel viewModel;
  /**
   * Read on each bind for its loggedIn flag.
   */
  public MainActivity.GiftViewModel mainViewModel;

  public class UserAdapter extends k_2 {
    public final FollowersFragment this$0 = FollowersFragment.this;

    public UserAdapter() {
      super(new SimpleItemCallback<>(UserDiffCallback.INSTANCE));
    }

    @Override
    public RecyclerView.a0 onCreateViewHolder(ViewGroup parent, int viewType) {
      LayoutInflater inflater = LayoutInflater.from(FollowersFragment.this.d1());
      View view = inflater.inflate(R.layout.item_user,
        parent, false);
      return new UserViewHolder(view);
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(RecyclerView.a0 holder, int position) {
      UserViewHolder eHolder = (UserViewHolder) holder;
      User user = (User) c.a(position);
      // TextUtils.isEmpty covers both null and "", so users without a photo get the local
      // placeholder instead of an image request.
      if (TextUtils.isEmpty(user.photo)) eHolder.photoView.setActualImageResource(R.drawable.photo_placeholder);
      else eHolder.photoView.setImageURI(user.photo);
      eHolder.nameView.setText(user.name);
      eHolder.usernameView.setText("@" + user.username);
      eHolder.verifiedView.setVisibility(user.verified ? View.VISIBLE : View.GONE);
      eHolder.followButton.setOnClickListener(new FollowClickListener(this, user));
      // Example: logged in, user.me false, user.followed false gives VISIBLE; any one of the three
      // failing gives GONE.
      eHolder.followButton.setVisibility(mainViewModel.loggedIn && !user.me && !user.followed ? View.VISIBLE : View.GONE);
      eHolder.itemView.setOnClickListener(new UserClickListener(this, user));
    }
  }

  public static class UserViewHolder extends RecyclerView.a0 {

    public SimpleDraweeView photoView;
    public TextView nameView;
    public TextView usernameView;
    public ImageView verifiedView;
    public Button followButton;

    public UserViewHolder(View view) {
      super(view);

      photoView = view.findViewById(R.id.photo);
      nameView = view.findViewById(R.id.name);
      usernameView = view.findViewById(R.id.username);
      verifiedView = view.findViewById(R.id.verified);
      followButton = view.findViewById(R.id.follow);
    }
  }

  @Override
  public void B0(Bundle bundle) {
    super.B0(bundle);
    // Both values come from the bundle returned by c1(); a missing key reads as 0 or false.
    int userId = c1().getInt("user");
    following = c1().getBoolean("following");
    // The factory passes the id and flag to the model's constructor.
    viewModel = new ViewModelProvider(D(), new FollowersViewModel.Factory(userId, following))
      .get(FollowersViewModel.class);
    mainViewModel = new ViewModelProvider(b1()).get(MainActivity.GiftViewModel.class);
  }

  @Override
  public View E0(LayoutInflater inflater, ViewGroup group, Bundle bundle) {
    return inflater.inflate(R.layout.fragment_followers, group, false);
  }

  @Override
  public void V0(View view, Bundle bundle) {
    // Header.
    TextView title = view.findViewById(R.id.header_title);
    // The same layout serves both lists; only the strings change with the flag.
    title.setText(following ? R.string.following_label : R.string.followers_label);
    View back = view.findViewById(R.id.header_back);
    back.setOnClickListener(new HeaderBackClickListener(this));
    View more = view.findViewById(R.id.header_more);
    more.setVisibility(View.GONE);

    UserAdapter adapter = new UserAdapter();
    RecyclerView followers = view.findViewById(R.id.followers);
    followers.setAdapter(new l.b.a.a.c_2(adapter));
    o_2 decoration = new o_2(d1(), RecyclerView.VERTICAL);
    followers.f(decoration);
    int orientation = 0;
    AppHelpers.setUpOverScroll(followers, orientation);

    viewModel.users.f(p0(), new NewsListObserver(adapter));
    TextView empty = view.findViewById(R.id.empty);
    empty.setText(following ? R.string.empty_followings : R.string.empty_followers);
    View loading = view.findViewById(R.id.loading);
    // The empty text and loading view are handed to the observer, which reacts to the derived
    // state.
    viewModel.state.f(p0(), new FollowersStateObserver(this, empty, loading));
  }

  /**
   * Loads one paged list of users for a given user id and direction, fixed at construction; there
   * is no way to change them afterwards.
   */
  public static class FollowersViewModel extends ViewModel {
    public final LiveData<j_2<User>> users;
    public final LiveData<LoadState> state;

    public FollowersViewModel(int userId, boolean following) {
      super();

      final Executor executor = ArchTaskExecutor.getIOThreadExecutor();
      final j_2.b config = new j_2.b
        (15, 15, true, 15 * 3, Integer.MAX_VALUE);
      // The args object is both the paged source handed to the loader and the owner of the
      // LiveData that the state is derived from.
      final UserQuery.Args args = new UserQuery.Args(userId, following);

      // State is mapped from the source's LiveData with ThreadIdMapper.
      state = f_2.q0(args.sourceLiveData, ThreadIdMapper.INSTANCE);
      g_2 loader = new g_2
        (executor, null, args, config, ArchTaskExecutor.getMainThreadExecutor(), executor);
      users = loader.b;
    }

    /**
     * Needed because the model's constructor takes arguments; it carries the user id and flag from
     * B0.
     */
    public static class Factory implements ViewModelProvider.Factory {
      public final int userId;
      public final boolean following;

      public Factory(int userId, boolean following) {
        this.userId = userId;
        this.following = following;
      }

      /**
       * Ignores modelClass and always builds a FollowersViewModel, so it only fits requests for
       * that class.
       */
      @Override
      public <T extends ViewModel> T create(Class<T> modelClass) {
        //noinspection unchecked
        return (T) new FollowersViewModel(userId, following);
      }
    }
  }
}
