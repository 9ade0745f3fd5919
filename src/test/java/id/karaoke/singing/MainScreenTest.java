/*
 * Tests the main screen: the clip feed's paging, the native ad pages mixed into the feed, the
 * bottom bar's destinations and tint, profile lookup by username, and opening a single clip. Each
 * test launches MainActivity against the ServerTest server, acts on it, then inspects the current
 * feed page, the navigation destination or a view's state. Steps that finish asynchronously are
 * checked through await conditions.
 */
package id.karaoke.singing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.view.View;
import android.widget.ImageButton;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import app.ui.handlers.ClipFragment;
import app.ui.handlers.MainMenuFragment;
import app.ui.handlers.NativeAdFragment;

import f.s.a.g_2;

import id.karaoke.singing.activities.MainActivity;
import id.karaoke.singing.fragments.ClipFeedFragment;

import server.BackendServer;

/**
 * Jobs 3 and 9: the main screen, its bottom bar and navigation, and the clip feed.
 */
@RunWith(RobolectricTestRunner.class)
public class MainScreenTest extends ServerTest {

    @Test
    public void feedLoadsTheServersClipsPageByPage() {
        // Clip 1 is copied twenty times with ids 7 to 26. Together with the server's existing
        // clips this gives the 26 items that the feed is later awaited to hold.
        for (int id = 7; id <= 26; id++) {
            server.clips.add(BackendServer.byId(server.clips, 1).deepCopy().put("id", id));
        }
        MainActivity activity = launchMain();
        ClipFeedFragment feed = feed(activity);
        // The first page is clip 26, so the feed runs newest first. The first load holds only 15
        // of the 26 items.
        assertEquals(26, ((ClipFragment) page(activity)).clip.id);
        assertEquals(15, feed.pager.getAdapter().getItemCount());

        // Position 12 is near the end of the first 15 items and is expected to trigger the next
        // load. In newest-first order, position 12 is clip 26 - 12 = 14.
        feed.pager.setCurrentItem(12);
        await(() -> feed.pager.getAdapter().getItemCount() == 26);
        assertEquals(14, ((ClipFragment) page(activity)).clip.id);
    }

    @Test
    public void nativeAdPageFollowsEveryIntervalOfClips() {
        g_2.o("ads_config", "[{\"location\":\"player\",\"type\":\"native\",\"network\":\"admob\",\"unit\":\"u\",\"interval\":3}]");
        MainActivity activity = launchMain();
        ClipFeedFragment feed = feed(activity);
        // The server's six clips with an ad after each run of three give 8 items. Clips sit at
        // positions 0–2, an ad at 3, clips at 4–6 and an ad at 7. Position 4 is therefore the
        // fourth-newest clip, id 3.
        assertEquals(8, feed.pager.getAdapter().getItemCount());
        feed.pager.setCurrentItem(3);
        // The ad page's view exists before its headline does, so the headline is awaited as a
        // separate, second condition.
        await(() -> page(activity) instanceof NativeAdFragment && page(activity).getView() != null);
        await(() -> page(activity).getView().findViewById(R.id.headline) != null);
        feed.pager.setCurrentItem(4);
        await(() -> page(activity) instanceof ClipFragment);
        assertEquals(3, ((ClipFragment) page(activity)).clip.id);
    }

    @Test
    public void bottomBarMovesBetweenDestinationsAndColoursTheCurrentOne() {
        MainActivity activity = launchMain();
        ImageButton clips = activity.findViewById(R.id.clips);
        ImageButton news = activity.findViewById(R.id.news);
        int active = activity.getColor(R.color.colorNavigationActive);
        int inactive = activity.getColor(R.color.colorNavigationInactive);
        // The bar tints its buttons with a PorterDuffColorFilter in SRC_ATOP mode, and the filters
        // are compared by value. The clips button starts out active.
        assertEquals(new PorterDuffColorFilter(active, PorterDuff.Mode.SRC_ATOP), clips.getColorFilter());

        activity.findViewById(R.id.more).performClick();
        await(() -> destination(activity) instanceof MainMenuFragment);
        assertEquals(R.id.moreFragment, activity.getNavController().getCurrentDestination().getId());
        assertEquals(new PorterDuffColorFilter(inactive, PorterDuff.Mode.SRC_ATOP), clips.getColorFilter());

        news.performClick();
        assertEquals(R.id.newsFragment, activity.getNavController().getCurrentDestination().getId());
        assertEquals(new PorterDuffColorFilter(active, PorterDuff.Mode.SRC_ATOP), news.getColorFilter());

        // Back from news returns to the menu fragment, not to the clips feed.
        activity.onBackPressed();
        await(() -> destination(activity) instanceof MainMenuFragment);
        clips.performClick();
        await(() -> page(activity) instanceof ClipFragment);
        assertEquals(new PorterDuffColorFilter(active, PorterDuff.Mode.SRC_ATOP), clips.getColorFilter());
    }

    @Test
    public void profileByUsernameIsLookedUpOnTheServer() {
        MainActivity activity = launchMain();
        activity.openProfileByUsername("nobody");
        // An unknown username ends with the latest dialog closed and the destination still
        // clipsFragment; nothing is navigated to.
        await(() -> !ShadowDialog.getLatestDialog().isShowing());
        assertEquals(R.id.clipsFragment, activity.getNavController().getCurrentDestination().getId());

        activity.openProfileByUsername("bob");
        await(() -> activity.getNavController().getCurrentDestination().getId() == R.id.profileFragment);
        // Bob's id, 2, is expected in the "user" argument of the last entry of h.
        assertEquals(2, activity.getNavController().h.peekLast().c.getInt("user"));
    }

    @Test
    public void openClipStartsThePlayerAtThatClip() {
        MainActivity activity = launchMain();
        activity.openClip(3, null);
        await(() -> page(activity) instanceof ClipFragment && ((ClipFragment) page(activity)).clip.id == 3);
        assertEquals(R.id.clipFragment, activity.getNavController().getCurrentDestination().getId());
        // Opening a clip hides the toolbar, and f() on the nav controller is expected to return
        // true.
        assertEquals(View.GONE, activity.findViewById(R.id.toolbar).getVisibility());
        assertTrue(activity.getNavController().f());
    }
}
