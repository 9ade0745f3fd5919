/*
 * Robolectric tests that launch MainActivity against the backend test server and drive the news,
 * discover, search and notifications screens by clicking views. They then check the rows shown,
 * the navigation destination and its arguments, and the intents the shadow application records as
 * started. Values under the keys ads_config and server_token are stored through g_2.o before
 * launch so the screens pick them up. Each asynchronous result is waited for with await on a
 * condition.
 */
package id.karaoke.singing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.google.android.material.textfield.TextInputLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowApplication;

import app.karaoke.core.ui.ChallengeFragment;

import f.s.a.g_2;

import id.karaoke.singing.activities.InterstitialAdActivity;
import id.karaoke.singing.activities.MainActivity;
import id.karaoke.singing.fragments.DiscoverFragment;
import id.karaoke.singing.fragments.NewsFragment;
import id.karaoke.singing.fragments.NotificationsFragment;
import id.karaoke.singing.fragments.SearchFragment;

import server.BackendServer;

/**
 * Jobs 12 to 15 and 32: news with its ads, discover, search and notifications.
 */
@RunWith(RobolectricTestRunner.class)
public class BrowseTest extends ServerTest {

    /**
     * The shadow application records started activities, and getNextStartedActivity hands them
     * back in order.
     */
    private static ShadowApplication app() {
        return shadowOf(RuntimeEnvironment.getApplication());
    }

    /**
     * Clicks the view with the given id and waits until the current destination is of the expected
     * type with its view created, so callers can look up child views at once.
     */
    private static Fragment open(MainActivity activity, int button, Class<?> type) {
        activity.findViewById(button).performClick();
        await(() -> type.isInstance(destination(activity)) && destination(activity).getView() != null);
        return destination(activity);
    }

    /**
     * Arguments of the newest back-stack entry, which let tests check what a tap navigated with.
     */
    private static android.os.Bundle args(MainActivity activity) {
        return activity.getNavController().h.peekLast().c;
    }

    private static ViewGroup list(Fragment fragment, int id) {
        return fragment.getView().findViewById(id);
    }

    /**
     * Title text of the given row, read from its R.id.title view.
     */
    private static String title(ViewGroup list, int row) {
        return ((TextView) list.getChildAt(row).findViewById(R.id.title)).getText().toString();
    }

    /**
     * Builds an ads_config array with one admob entry for the news location, appends the
     * ad-specific fields, and stores it before launching so the news screen reads it.
     */
    private static Fragment news(String ad) {
        g_2.o("ads_config", "[{\"location\":\"news\",\"network\":\"admob\",\"unit\":\"u\"," + ad + "}]");
        return open(launchMain(), R.id.news, NewsFragment.class);
    }

    @Test
    public void newsSectionChipChangesTheArticlesAndNativeAdsFollowTheInterval() {
        Fragment news = news("\"type\":\"native\",\"interval\":2");
        ViewGroup articles = list(news, R.id.articles);
        // Nine rows with interval 2: rows 0, 1, 3, 4, 6 and 7 are articles and rows 2, 5 and 8 are
        // native ads, so six articles are followed by three ads.
        await(() -> articles.getChildCount() == 9);
        for (int row = 0; row < 9; row++) {
            // A headline view marks an ad row, and the test expects one exactly where row % 3 ==
            // 2.
            assertEquals(row % 3 == 2, articles.getChildAt(row).findViewById(R.id.headline) != null);
        }
        // The third section chip replaces the list with three articles, the first titled "Warm up
        // your voice".
        list(news, R.id.sections).getChildAt(2).performClick();
        await(() -> articles.getChildCount() == 3 && title(articles, 0).equals("Warm up your voice"));
        articles.getChildAt(0).findViewById(R.id.snippet).performClick();
        // Tapping a snippet starts an activity whose serialized "builder" extra carries the
        // article's URL in its m field.
        assertEquals("https://karaoke.example/news/3", ((f.z.b.a) app().getNextStartedActivity().getSerializableExtra("builder")).m);
    }

    @Test
    public void everyIntervalthArticleTapOpensTheInterstitialWhoseImageOpensItsLink() {
        String media = "http://127.0.0.1:" + BackendServer.DEFAULT_PORT + "/media/";
        // Interstitial config with interval 2, whose image and link point at the test server's
        // media path and an outside link.
        ViewGroup articles = list(news("\"type\":\"interstitial\",\"interval\":2,\"image\":\"" + media + "ad.gif\",\"link\":\"https://ad.example\""), R.id.articles);
        await(() -> articles.getChildCount() == 6);
        View title = articles.getChildAt(0).findViewById(R.id.title);
        title.performClick();
        title.performClick();
        // The first two taps start their own activities, which are cleared here so that the next
        // recorded start is the one caused by the third tap.
        app().clearNextStartedActivities();
        title.performClick();
        Intent shown = app().getNextStartedActivity();
        assertEquals(InterstitialAdActivity.class.getName(), shown.getComponent().getClassName());

        // Builds the interstitial from the captured intent and waits for its image to load, which
        // hides the loading view.
        InterstitialAdActivity ad = Robolectric.buildActivity(InterstitialAdActivity.class, shown).setup().get();
        await(() -> ad.findViewById(R.id.loading).getVisibility() == View.GONE);
        ad.findViewById(R.id.image).performClick();
        // Tapping the image starts an intent whose data is the configured link.
        assertEquals("https://ad.example", app().getNextStartedActivity().getDataString());
        ad.findViewById(R.id.close).performClick();
        assertTrue(ad.isFinishing());
        // The same intent with an image that is not on the server; the test expects the activity
        // to finish on its own.
        InterstitialAdActivity broken = Robolectric.buildActivity(InterstitialAdActivity.class,
                new Intent(shown).putExtra("image", media + "gone.png")).setup().get();
        await(broken::isFinishing);
    }

    @Test
    public void discoverShowsSectionsAndChallengesAndOpensASectionAndSearch() {
        MainActivity activity = launchMain();
        Fragment discover = open(activity, R.id.discover, DiscoverFragment.class);
        ViewGroup sections = list(discover, R.id.sections);
        // Discover shows two section rows and three clips once loaded.
        await(() -> sections.getChildCount() == 2 && list(discover, R.id.clips).getChildCount() == 3);
        await(() -> discover.getChildFragmentManager().findFragmentById(R.id.challenges) instanceof ChallengeFragment);
        sections.getChildAt(1).findViewById(R.id.title).performClick();
        assertEquals("Duets", args(activity).getString("title"));
        // The second section, "Duets", navigates with title "Duets" and a params bundle whose
        // sections list starts with id 2.
        assertEquals(2, (int) args(activity).getBundle("params").getIntegerArrayList("sections").get(0));
        // Discover is opened again, because the section tap navigated away, before its header_more
        // control leads to search.
        open(activity, R.id.discover, DiscoverFragment.class).getView().findViewById(R.id.header_more).performClick();
        assertEquals(R.id.searchFragment, activity.getNavController().getCurrentDestination().getId());
    }

    /**
     * Returns the pager's current page only once its view exists, and null otherwise, so await
     * conditions can test it safely.
     */
    private static Fragment page(Fragment search) {
        Fragment page = (Fragment) search.getChildFragmentManager().findFragmentById(R.id.pager);
        return page != null && page.getView() != null ? page : null;
    }

    @Test
    public void searchFindsSongsAndUsersAndSaysWhenNothingMatches() {
        MainActivity activity = launchMain();
        activity.navigateToDestination(R.id.searchFragment, null);
        await(() -> destination(activity) instanceof SearchFragment && destination(activity).getView() != null);
        Fragment search = destination(activity);
        EditText q = ((TextInputLayout) search.getView().findViewById(R.id.q)).getEditText();
        q.setText("zzz");
        // A query that matches nothing leaves the empty view visible on the songs page.
        await(() -> page(search) != null && page(search).getView().findViewById(R.id.empty).getVisibility() == View.VISIBLE);
        // The upper-case "SOLO" still finds "Bengawan Solo", so the test expects matching that
        // ignores case.
        q.setText("SOLO");
        await(() -> list(page(search), R.id.list).getChildCount() == 1);
        assertEquals("Bengawan Solo", title(list(page(search), R.id.list), 0));
        assertEquals(View.GONE, page(search).getView().findViewById(R.id.empty).getVisibility());

        ((ViewGroup) search.getView().findViewById(R.id.tabs)).getChildAt(1).performClick();
        // On the second tab the search is for users; "ali" gives one row, and tapping it navigates
        // with user id 1.
        q.setText("ali");
        await(() -> page(search) instanceof app.common.core.ui.SearchUsersFragment && list(page(search), R.id.list).getChildCount() == 1);
        list(page(search), R.id.list).getChildAt(0).performClick();
        assertEquals(1, args(activity).getInt("user"));
    }

    @Test
    public void notificationTapOpensTheProfileOfItsUser() {
        // Stores a server token before launch, so the notifications request is made with it.
        g_2.o("server_token", "token-alice");
        MainActivity activity = launchMain();
        activity.navigateToDestination(R.id.notificationsFragment, null);
        await(() -> destination(activity) instanceof NotificationsFragment && destination(activity).getView() != null);
        ViewGroup notifications = list(destination(activity), R.id.list);
        // Two notifications load; tapping the first opens the profile screen with user id 4.
        await(() -> notifications.getChildCount() == 2);
        notifications.getChildAt(0).performClick();
        assertEquals(R.id.profileFragment, activity.getNavController().getCurrentDestination().getId());
        assertEquals(4, args(activity).getInt("user"));
        // Going up returns to notifications, whose header_back control leads to the clips screen.
        activity.navigateUp();
        shown(activity, R.id.notificationsFragment).findViewById(R.id.header_back).performClick();
        assertEquals(R.id.clipsFragment, activity.getNavController().getCurrentDestination().getId());
    }
}
