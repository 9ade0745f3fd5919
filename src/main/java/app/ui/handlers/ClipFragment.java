/*
 * Drives one page of the clip feed. B0 takes a GiftViewModel from a ViewModelProvider over b1();
 * the follow and gift actions consult it for the login state. V0 builds the player for clip.video,
 * fills the author, description and song views and sets a listener on each button. The remaining
 * methods each serve one button: following the author, deleting the clip and refreshing the parent
 * feed, and opening the options, gift, comments or sharing screens. clip must be assigned before
 * V0 runs, since V0 reads it and nothing here sets it.
 */
package app.ui.handlers;

import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.ViewModelProvider;

import com.facebook.drawee.view.SimpleDraweeView;
import com.google.android.exoplayer2.ui.PlayerView;
import com.google.android.material.bottomsheet.BottomSheetBehavior;


import f.n.b.b.w0;

import id.karaoke.singing.MainApplication;
import id.karaoke.singing.R;
import id.karaoke.singing.activities.MainActivity;
import id.karaoke.singing.common.SharingTarget;
import id.karaoke.singing.data.api.ThreadApi;
import id.karaoke.singing.data.models.Clip;
import id.karaoke.singing.fragments.ClipFeedFragment;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;


/**
 * One page of the clip feed: plays its clip while resumed, shows its author, song and
 * description, and wires the follow, song, gift, share, options and duet/solo buttons.
 */
public class ClipFragment extends Fragment {

    /**
     * followUser and the follow button both read and change clip.user.followed, so this object is
     * the page's record of the follow state.
     */
    public Clip clip;
    /**
     * openGifts and the follow button's listener read loggedIn from it.
     */
    public MainActivity.GiftViewModel mainViewModel;
    /**
     * Created in V0; R0, N0 and F0 call it, so they rely on V0 having run first.
     */
    public w0 player;

    @Override
    public void B0(Bundle savedInstanceState) {
        // ViewModelProvider returns one instance per owner and class, so every page built over the
        // same b1() shares this GiftViewModel.
        mainViewModel = new ViewModelProvider(b1()).get(MainActivity.GiftViewModel.class);
    }

    @Override
    public View E0(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_clip, container, false);
    }

    @Override
    public void V0(View view, Bundle savedInstanceState) {
        player = new w0(d1());
        // 1 is REPEAT_MODE_ONE: the clip loops.
        player.t0(1);
        player.o(new f.n.b.b.i1.z(Uri.parse(clip.video)), true, true);
        ((PlayerView) view.findViewById(R.id.player)).setPlayer(player);

        SimpleDraweeView photo = view.findViewById(R.id.photo);
        photo.setImageURI(clip.user.photo);
        photo.setOnClickListener(v -> openProfile());
        ((TextView) view.findViewById(R.id.username)).setText("@" + clip.user.username);
        View follow = view.findViewById(R.id.follow);
        // Hidden for the user's own clips and for authors already followed;
        // ClipFollowClickListener opens the profile in those cases, so a tap on a visible button
        // sends a follow whenever the user is signed in.
        follow.setVisibility(clip.user.me || clip.user.followed ? View.GONE : View.VISIBLE);
        follow.setOnClickListener(new ClipFollowClickListener(this));

        TextView description = view.findViewById(R.id.description);
        description.setText(clip.description);
        description.setOnClickListener(new MainActivityOpenClickListener(this));
        TextView song = view.findViewById(R.id.song);
        // A clip without a song hides the song label, and SongDetailsClickListener is attached
        // only when clip.song exists.
        if (clip.song != null) {
            song.setText(clip.song.title);
            song.setOnClickListener(new SongDetailsClickListener(this));
        } else {
            song.setVisibility(View.GONE);
        }

        view.findViewById(R.id.gift).setOnClickListener(v -> openGifts());
        view.findViewById(R.id.comments).setOnClickListener(v -> openComments());
        view.findViewById(R.id.share).setOnClickListener(v -> openSharing());
        view.findViewById(R.id.options).setOnClickListener(new SheetOpenClickListener(this));
        view.findViewById(R.id.sing).setOnClickListener(new DuetSheetClickListener(this));
    }

    @Override
    public void R0() {
        player.p0(true);
    }

    @Override
    public void N0() {
        player.p0(false);
    }

    @Override
    public void F0() {
        player.a();
    }

    public void openProfile() {
        ((MainActivity) b1()).openUserProfile(clip.user.id);
    }

    /**
     * Sends the follow request; only on a 2xx answer does it mark the author followed and hide the
     * follow button, while error statuses and failures leave both unchanged.
     */
    public void followUser() {
        MainApplication.container.a(ThreadApi.class).follow(clip.user.id).enqueue(new Callback<Void>() {
            @Override
            public void onResponse(Call<Void> call, Response<Void> response) {
                if (response.isSuccessful()) {
                    clip.user.followed = true;
                    // The answer may arrive later, so K is checked for null before findViewById is
                    // called on it.
                    if (K != null) {
                        K.findViewById(R.id.follow).setVisibility(View.GONE);
                    }
                }
            }

            @Override
            public void onFailure(Call<Void> call, Throwable t) {
            }
        });
    }

    /** Opens the options sheet. */
    public void openSheet() {
        OptionsDialogFragment options = new OptionsDialogFragment();
        options.page = this;
        options.show(new FragmentManager(getChildFragmentManager()), "options");
    }

    /**
     * Deletes on the server; on success, and only while a parent fragment is present, it shows a
     * toast and calls refresh on the parent, which is cast to ClipFeedFragment, so a parent of any
     * other type would throw ClassCastException.
     */
    public void deleteClip() {
        MainApplication.container.a(ThreadApi.class).deleteClip(clip.id).enqueue(new Callback<Void>() {
            @Override
            public void onResponse(Call<Void> call, Response<Void> response) {
                if (response.isSuccessful() && getParentFragment() != null) {
                    Toast.makeText(getActivity(), R.string.message_clip_deleted, Toast.LENGTH_SHORT).show();
                    ((ClipFeedFragment) getParentFragment()).refresh();
                }
            }

            @Override
            public void onFailure(Call<Void> call, Throwable t) {
            }
        });
    }

    /** The gift sheet for a logged-in user, the login sheet otherwise. */
    public void openGifts() {
        MainActivity activity = (MainActivity) b1();
        if (mainViewModel.loggedIn) {
            BottomSheetBehavior.G(activity.findViewById(R.id.gift_sheet)).K(BottomSheetBehavior.STATE_EXPANDED);
        } else {
            activity.showLoginSheet();
        }
    }

    /** The clip's comments. */
    public void openComments() {
        Bundle args = new Bundle();
        args.putInt("clip", clip.id);
        ((MainActivity) b1()).navigateToDestination(R.id.commentsFragment, args);
    }

    /** The sharing sheet, its buttons set for this clip. */
    public void openSharing() {
        MainActivity activity = (MainActivity) b1();
        View sheet = activity.findViewById(R.id.sharing_sheet);
        BottomSheetBehavior<View> behavior = BottomSheetBehavior.G(sheet);
        // buttons and targets are parallel arrays and must keep the same length and order, since
        // index i pairs them; share_other is paired with null.
        int[] buttons = {R.id.share_facebook, R.id.share_instagram, R.id.share_whatsapp, R.id.share_other};
        SharingTarget[] targets = {SharingTarget.FACEBOOK, SharingTarget.INSTAGRAM, SharingTarget.WHATSAPP, null};
        for (int i = 0; i < buttons.length; i++) {
            // Copied into a local on each pass so that each lambda keeps its own target; Java
            // lambdas cannot capture the changing loop variable i.
            SharingTarget target = targets[i];
            sheet.findViewById(buttons[i]).setOnClickListener(v -> {
                behavior.K(BottomSheetBehavior.STATE_HIDDEN);
                activity.shareClip(clip, target);
            });
        }
        // The sheet is looked up on the activity and its listeners are replaced on each call, so
        // it shares the clip of whichever page opened it last.
        behavior.K(BottomSheetBehavior.STATE_EXPANDED);
    }
}
