/*
 * Shows either the viewer's own profile, when there is no positive user argument, or another
 * user's profile by id, and builds a tabbed pager of clip grids once a user is known. The profile
 * request is sent when no user is held or the shared GiftViewModel's isRefreshing flag is set, and
 * it is skipped while the state is LOADING; ProfileUserCallback takes the response. Whether userId
 * is null decides which header, follow and chat controls are visible, and clicks on those controls
 * go to handler objects given this fragment. Hashtag, URL and mention taps from formatted text
 * navigate through MainActivity.
 */
package id.karaoke.singing.fragments;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewpager2.adapter.FragmentStateAdapter;
import androidx.viewpager2.widget.ViewPager2;

import com.facebook.drawee.view.SimpleDraweeView;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.tabs.TabLayout;

import app.main.core.FollowRequest;
import id.karaoke.singing.data.api.ThreadApi;
import id.karaoke.singing.common.LoadState;
import karaoke.app.core.util.TextFormatter;
import app.ui.handlers.HeaderBackClickListener;
import app.ui.handlers.ChatClickListener;
import app.ui.handlers.ProfilePhotoClickListener;
import app.ui.handlers.ProfileMoreClickListener;
import app.ui.handlers.ProfileUserObserver;
import app.ui.handlers.ProfileUserCallback;
import app.ui.handlers.FollowClickListener;
import app.ui.handlers.FollowingClickListener;
import app.ui.handlers.TabConfigurator;
import app.ui.handlers.WalletLoadingVisibilityObserver;
import app.ui.handlers.FollowersClickListener;
import app.ui.handlers.DraftsFragment;

import id.karaoke.singing.MainApplication;
import id.karaoke.singing.R;
import id.karaoke.singing.activities.MainActivity;
import id.karaoke.singing.data.models.User;

import java.util.ArrayList;

public class ProfileFragment
        extends Fragment
        implements TextFormatter.TextSpanListener {

    /**
     * An own profile gets four pages and another user's profile gets one, so for a foreign user
     * only position 0 is ever created.
     */
    public static class ProfilePagerAdapter extends FragmentStateAdapter {

        public final User user;

        public ProfilePagerAdapter(User user, Fragment fragment) {
            super(fragment);
            this.user = user;
        }

        @NonNull
        @Override
        public Fragment createFragment(int position) {
            Bundle params = new Bundle();
            // Position 0 shows the user's clips (by id for others, mine for the viewer), 1 liked,
            // 2 saved and 3 drafts.
            switch (position) {
                case 3:
                    return new DraftsFragment();
                case 2:
                    params.putBoolean("saved", true);
                    break;
                case 1:
                    params.putBoolean("liked", true);
                    break;
                default:
                    if (!user.me) {
                        params.putInt("user", user.id);
                    } else {
                        params.putBoolean("mine", true);
                    }
                    break;
            }
            // Every page except drafts is a ClipGridFragment whose arguments nest the filter
            // bundle under params, with a null title and ads off.
            Fragment fragment = new ClipGridFragment();
            Bundle args = new Bundle();
            args.putBundle("params", params);
            args.putString("title", null);
            args.putBoolean("ads", false);
            fragment.i1(args);
            return fragment;

        }

        @Override
        public int getItemCount() {
            return user.me ? 4 : 1;
        }
    }

    public static class ProfileViewModel extends ViewModel {
        /**
         * Starts as IDLE rather than null, so the first check sees a state other than LOADING and
         * sends the request.
         */
        public final MutableLiveData<LoadState> loadState
                = new MutableLiveData<>(LoadState.IDLE);
        public final MutableLiveData<User> user
                = new MutableLiveData<>();
    }

    /**
     * Null means the viewer's own profile.
     */
    public Integer userId;
    public ProfileFragment.ProfileViewModel viewModel;
    public MainActivity.GiftViewModel mainViewModel;

    @Override
    public void R0() {
        super.R0();
        final ViewPager2 pager = K.findViewById(R.id.pager);
        final LoadState loadState = viewModel.loadState.d();
        final User user = viewModel.user.d();
        /*
         * If a refresh is requested or no user is cached yet we reload the
         * profile info, otherwise we set up the pager from the cached user.
         * */
        if (mainViewModel.isRefreshing || user == null) {
            // If a refresh is requested while a load is already running, control falls through to
            // the pager setup below using whatever user is held.
            if (loadState != LoadState.LOADING) {
                // load user info
                viewModel.loadState.i(LoadState.LOADING);

                final ThreadApi tiktokApi = MainApplication.container.a(ThreadApi.class);
                (userId == null ? tiktokApi.getMyProfile()
                        : tiktokApi.getUserProfile(userId)).enqueue(new ProfileUserCallback(this));
                // Returns before pager setup, so an older cached user is not paged on this path.
                return;
            }
        }
        // The adapter check keeps an existing pager, so a refresh that loads a new user does not
        // rebuild the pager here.
        if (user != null && pager.getAdapter() == null) {
            // otherwise setup pager if needed
            setupPager(user);
        }
    }

    /**
     * Attaches a new adapter for this user and links the tabs to the pager with TabConfigurator;
     * both callers in this class check first that no adapter is set.
     */
    public final void setupPager(User user) {
        final TabLayout tabs = K.findViewById(R.id.tabs);
        final ViewPager2 pager = K.findViewById(R.id.pager);
        pager.setAdapter(new ProfilePagerAdapter(user, this));
        new f.n.b.f.b0.c_2(tabs, pager, new TabConfigurator(this)).a();
    }

    public final void toggleFollow(boolean follow) {
        final User user = viewModel.user.d();
        // Does nothing until a user is held; otherwise sends a FollowRequest with the user's id
        // and the requested state through the activity's nav controller.
        if (user != null) {
            final FollowRequest request = new FollowRequest(user.id, follow);
            ((MainActivity) b1()).getNavController().navigate(request);
        }
    }

    /** Sets up the pager once the loaded user is shown. */
    public final void onUserChanged(User user) {
        if (((ViewPager2) K.findViewById(R.id.pager)).getAdapter() == null) {
            setupPager(user);
        }
    }

    @Override
    public void B0(@Nullable Bundle savedInstanceState) {
        super.B0(savedInstanceState);
        // A missing argument reads as 0, and any value of 0 or below becomes null, meaning the
        // viewer's own profile.
        userId = c1().getInt("user", 0);

        if (userId <= 0) {
            userId = null;
        }
    }

    @Override
    public View onCreateView(
            LayoutInflater inflater,
            ViewGroup container,
            Bundle savedInstanceState
    ) {
        final View view = inflater.inflate(R.layout.fragment_profile, container, false);

        // The fragment-scoped ProfileViewModel keeps the user across view recreation, and the
        // GiftViewModel shared through the b1() owner carries the isRefreshing flag.
        viewModel = new ViewModelProvider(this).get(ProfileViewModel.class);
        mainViewModel = new ViewModelProvider(b1()).get(MainActivity.GiftViewModel.class);

        return view;
    }

    @Override
    @SuppressLint("SetTextI18n")
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        // The viewer's own profile hides the back button and actions and shows the more button;
        // another user's profile does the reverse.
        final View headerBack = view.findViewById(R.id.header_back);

        headerBack.setOnClickListener(new HeaderBackClickListener(this));
        headerBack.setVisibility(userId == null ? View.GONE : View.VISIBLE);
        ((TextView) view.findViewById(R.id.header_title)).setText(R.string.profile_label);
        final View headerMore = view.findViewById(R.id.header_more);
        headerMore.setOnClickListener(new ProfileMoreClickListener(this));
        headerMore.setVisibility(userId == null ? View.VISIBLE : View.GONE);

        final SimpleDraweeView photoView
                = view.findViewById(R.id.photo);
        photoView.setOnClickListener(new ProfilePhotoClickListener(this));

        final View actions = view.findViewById(R.id.actions);
        actions.setVisibility(userId == null ? View.GONE : View.VISIBLE);

        final MaterialButton followButton = view.findViewById(R.id.follow);
        followButton.setOnClickListener(new FollowClickListener(this));

        final View chatButton = view.findViewById(R.id.chat);
        chatButton.setOnClickListener(new ChatClickListener(this));

        view.findViewById(R.id.followers_count)
                .setOnClickListener(new FollowersClickListener(this));
        view.findViewById(R.id.followed_count)
                .setOnClickListener(new FollowingClickListener(this));

        final View loading = view.findViewById(R.id.loading);

        // This observer receives only the loading view, not the content.
        viewModel.loadState.f(
                getViewLifecycleOwner(),
                new WalletLoadingVisibilityObserver(loading));

        // LiveData redelivers the held user to this observer when the view is recreated, so the
        // controls passed here refill without a new request.
        viewModel.user.f(
                getViewLifecycleOwner(),
                new ProfileUserObserver(this, view, photoView, actions, followButton));
    }

    @Override
    public void onHashtagClick(String word) {
        ArrayList<String> params = new ArrayList<>();
        // Drops the leading character for the hashtags list, while the route keeps the full word.
        // Example: #pop gives hashtags [pop] and route #pop.
        params.add(word.substring(1));
        Bundle args = new Bundle();
        args.putStringArrayList("hashtags", params);
        ((MainActivity) b1()).navigateToRoute(word, args);
    }

    @Override
    public void onUrlClick(String url) {
        ((MainActivity) b1()).openWebPage(url, null, false);
    }

    @Override
    public void onMentionClick(String word) {
        ((MainActivity) b1()).openProfileByUsername(word.substring(1));
    }
}
