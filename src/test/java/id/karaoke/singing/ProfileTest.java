/*
 * Tests profiles of other users and one's own: follow and unfollow, the followers and followed
 * lists, starting a chat, the more menu and the wallet. profile opens a user and waits until the
 * ProfileFragment belongs to that user and has loaded its data. list taps a count on a profile and
 * waits for followersFragment's list to reach the given number of rows. text joins TextView texts
 * with single spaces for compact assertions.
 */
package id.karaoke.singing;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Bundle;
import android.view.View;
import android.widget.PopupMenu;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.google.android.material.tabs.TabLayout;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowPopupMenu;
import org.robolectric.shadows.ShadowToast;
import f.s.a.g_2;
import id.karaoke.singing.activities.MainActivity;
import id.karaoke.singing.fragments.ProfileFragment;

/** Jobs 16 and 17: profiles, follow, chat, the more menu and the followers lists. */
@RunWith(RobolectricTestRunner.class)
public class ProfileTest extends ServerTest {

    MainActivity activity;

    View profile(int user) {
        activity.openUserProfile(user);
        // All four conditions are needed, because the fragment can exist for a previous user, or
        // before its user data has loaded.
        await(() -> destination(activity) instanceof ProfileFragment p && p.getView() != null
                && Integer.valueOf(user).equals(p.userId) && p.viewModel.user.d() != null);
        return destination(activity).getView();
    }

    RecyclerView list(View profile, int count, int rows) {
        profile.findViewById(count).performClick();
        RecyclerView list = shown(activity, R.id.followersFragment).findViewById(R.id.followers);
        await(() -> list.getChildCount() == rows);
        return list;
    }

    static String text(View view, int... ids) {
        String text = "";
        for (int id : ids) {
            text += " " + ((TextView) view.findViewById(id)).getText();
        }
        // Drops the leading space. Called with no ids, text stays empty and substring(1) throws
        // StringIndexOutOfBoundsException.
        return text.substring(1);
    }

    @Test
    public void anotherUsersProfileFollowsListsFollowersAndChats() {
        g_2.o("server_token", "token-alice");
        activity = launchMain();
        View bob = profile(2);
        // Alice already follows bob, so he shows 1 follower and the button reads Unfollow.
        assertEquals("Bob Budiman @bob Gold 1 Unfollow", text(bob, R.id.name, R.id.username, R.id.level, R.id.followers, R.id.follow));
        bob.findViewById(R.id.follow).performClick();
        // The first click unfollows: the follower count drops to 0 and the button turns to Follow.
        // The second click follows him again.
        await(() -> !server.following(1, 2));
        assertEquals("0 Follow", text(bob, R.id.followers, R.id.follow));
        bob.findViewById(R.id.follow).performClick();
        await(() -> server.following(1, 2));

        RecyclerView list = list(bob, R.id.followers_count, 1);
        assertEquals("@alice", text(list.getChildAt(0), R.id.username));
        list.getChildAt(0).performClick();
        // Tapping alice's row opens profile 1.
        await(() -> activity.getNavController().h.peekLast().c.getInt("user") == 1);

        profile(3).findViewById(R.id.chat).performClick();
        assertEquals("@citra", text(shown(activity, R.id.messagesFragment), R.id.header_title));
        // Chatting with citra makes a fourth thread, at index 3, whose users are [1,3].
        assertEquals("[1,3]", server.threads.get(3).get("users").toString());
    }

    @Test
    public void rowsFollowUsersNotFollowedYetAndLoggedOutFollowIsRefused() {
        g_2.o("server_token", "token-bob");
        activity = launchMain();
        // Logged in as bob, alice's followed list has one row (bob) and her followers list has
        // two.
        RecyclerView following = list(profile(1), R.id.followed_count, 1);
        assertEquals("@bob", text(following.getChildAt(0), R.id.username));
        RecyclerView followers = list(profile(1), R.id.followers_count, 2);
        // The second follower row has no follow button, and the first one does. Once bob follows
        // user 3, that button hides too.
        assertEquals(View.GONE, followers.getChildAt(1).findViewById(R.id.follow).getVisibility());
        followers.getChildAt(0).findViewById(R.id.follow).performClick();
        await(() -> server.following(2, 3));
        assertEquals(View.GONE, followers.getChildAt(0).findViewById(R.id.follow).getVisibility());

        // With the token cleared, a fresh activity is logged out, and following is refused with a
        // toast.
        g_2.o("server_token", null);
        activity = launchMain();
        profile(2).findViewById(R.id.follow).performClick();
        assertEquals("Log in first.", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void ownProfileHasItsCountsTabsMenuAndWallet() {
        g_2.o("server_token", "token-alice");
        activity = launchMain();
        activity.navigateToDestination(R.id.profileFragment, new Bundle());
        View me = shown(activity, R.id.profileFragment);
        await(() -> text(me, R.id.name).equals("Alice Anderson"));
        // The view count is shown abbreviated as 1.5K.
        assertEquals("1.5K 2 2 1 2", text(me, R.id.views, R.id.clips, R.id.likes, R.id.followed, R.id.followers));
        assertEquals(4, ((TabLayout) me.findViewById(R.id.tabs)).getTabCount());

        me.findViewById(R.id.header_more).performClick();
        PopupMenu menu = ShadowPopupMenu.getLatestPopupMenu();
        // Menu item 1 is expected to open the verification request.
        shadowOf(menu).getOnMenuItemClickListener().onMenuItemClick(menu.getMenu().getItem(1));
        shown(activity, R.id.requestVerificationFragment);
        activity.navigateUp();
        // The wallet button in the header extra becomes visible only after the profile loads
        // again, hence the wait.
        View wallet = shown(activity, R.id.profileFragment).findViewById(R.id.header_extra);
        await(() -> wallet.getVisibility() == View.VISIBLE);
        wallet.performClick();
        shown(activity, R.id.walletFragment);
    }
}
