/*
 * Tests the main menu in its logged-out and logged-in states, the about screen's rows, and the
 * intro slides shown on first launch. menu opens the menu through the bottom bar's more button and
 * returns the view that shown gives for moreFragment. The logged-in test calls menu once per row,
 * because clicking a row leaves the menu.
 */
package id.karaoke.singing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowApplication;
import f.s.a.g_2;
import id.karaoke.singing.activities.FirstLaunchActivity;
import id.karaoke.singing.activities.MainActivity;
import id.karaoke.singing.activities.SplashActivity;

/** Jobs 33, 30 and 2: the main menu, about and the intro slides. */
@RunWith(RobolectricTestRunner.class)
public class MenuTest extends ServerTest {

    static View menu(MainActivity activity) {
        activity.findViewById(R.id.more).performClick();
        return shown(activity, R.id.moreFragment);
    }

    @Test
    public void loggedOutMenuHasLoginAndAboutWhoseRowsFollowTheSupportStrings() {
        MainActivity activity = launchMain();
        View menu = menu(activity);
        // Logged out, the member rows are hidden, so only login and about stay reachable.
        assertEquals(View.GONE, menu.findViewById(R.id.member_rows).getVisibility());
        menu.findViewById(R.id.aboutFragment).performClick();
        ViewGroup rows = (ViewGroup) ((ViewGroup) shown(activity, R.id.aboutFragment).findViewById(R.id.about)).getChildAt(0);
        String texts = "";
        // Only rows 1, 3, 4 and 5 are read. Each text ends in "|", so a mismatch shows the whole
        // sequence in one string.
        for (int i : new int[] {1, 3, 4, 5}) {
            texts += ((TextView) rows.getChildAt(i)).getText() + "|";
        }
        // Support lists website and email; no phone is set.
        assertEquals("Version\n3.0.0|Website\nhttps://karaoke.example|Email\nsupport@karaoke.example|Legal|", texts);
        // Row 6 is expected to start an activity from the application whose data is the privacy
        // URL.
        rows.getChildAt(6).performClick();
        assertEquals("https://karaoke.example/privacy",
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getDataString());
    }

    @Test
    public void loggedInMenuRowsOpenTheirDestinations() {
        // The token is stored before launch so that MainActivity starts logged in as alice.
        g_2.o("server_token", "token-alice");
        MainActivity activity = launchMain();
        for (int row : new int[] {R.id.profileFragment, R.id.threadsFragment, R.id.notificationsFragment,
                R.id.giftRedemptionFragment, R.id.aboutFragment}) {
            // The menu is reopened on each pass, because the previous row's click navigated away
            // from it.
            menu(activity).findViewById(row).performClick();
            shown(activity, row);
        }
    }

    @Test
    public void introSlidesShowOnTheFirstLaunchOnly() {
        // first_launch_at is set to 0L before the splash runs, which the test expects to count as
        // a first launch.
        g_2.n("first_launch_at", 0L);
        ShadowApplication app = shadowOf(RuntimeEnvironment.getApplication());
        Robolectric.buildActivity(SplashActivity.class).setup();
        await(() -> app.peekNextStartedActivity() != null);
        // The splash starts two activities on a first launch: the intro first, then MainActivity.
        // The intro intent is kept to build FirstLaunchActivity with its extras.
        Intent intro = app.getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), app.getNextStartedActivity().getComponent().getClassName());
        FirstLaunchActivity slides = Robolectric.buildActivity(FirstLaunchActivity.class, intro).setup().get();
        // Each slide's title is checked before next is pressed. After the second slide, next
        // finishes the activity.
        for (String title : new String[] {"Sing along", "Sing together"}) {
            assertEquals(title, ((TextView) ((ViewGroup) slides.pager.getChildAt(0)).getChildAt(0)).getText());
            slides.next.performClick();
        }
        assertTrue(slides.isFinishing());

        Robolectric.buildActivity(SplashActivity.class).setup();
        await(() -> app.peekNextStartedActivity() != null);
        app.getNextStartedActivity();
        // On the second launch only one activity is started, so the intro is not shown again.
        assertNull(app.getNextStartedActivity());
    }
}
