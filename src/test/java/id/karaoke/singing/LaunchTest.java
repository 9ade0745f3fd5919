/*
 * Runs SplashActivity and checks what it leaves behind. launch builds the splash, waits until it
 * starts the next activity, asserts that it is finishing and returns that intent. The tests vary
 * the ads sync time and the stored token before launch and read the results back through g_2.g.
 */
package id.karaoke.singing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import f.s.a.g_2;

import id.karaoke.singing.utils.AppHelpers;
import id.karaoke.singing.activities.MainActivity;
import id.karaoke.singing.activities.SplashActivity;

/**
 * Job 1: the splash syncs the ads config or checks a stored token, then opens the main screen.
 */
@RunWith(RobolectricTestRunner.class)
public class LaunchTest extends ServerTest {

    private Intent launch() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        await(() -> shadowOf(splash).peekNextStartedActivity() != null);
        assertTrue(splash.isFinishing());
        return shadowOf(splash).getNextStartedActivity();
    }

    @Test
    public void firstLaunchSyncsAdsThenOpensMain() {
        Intent next = launch();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        // The synced config must contain a player placement, and findAdvertisement then finds a
        // login banner in it.
        assertTrue(g_2.g("ads_config", "").contains("\"location\":\"player\""));
        assertNotNull(AppHelpers.findAdvertisement("login", "banner"));
    }

    @Test
    public void adsAreNotSyncedAgainWithinTheInterval() {
        // Half of SYNC_INTERVAL ago still falls inside the interval, so no sync runs and
        // ads_config stays null.
        g_2.n("ads_synced_at", System.currentTimeMillis() - Constants.SYNC_INTERVAL / 2);
        launch();
        assertNull(g_2.g("ads_config", null));
    }

    @Test
    public void storedTokenIsCheckedAndKeptWhenValid() {
        g_2.o("server_token", "token-alice");
        launch();
        assertEquals("token-alice", g_2.g("server_token", null));
        // A valid token does not stop the ads sync.
        assertNotNull(g_2.g("ads_config", null));
    }

    @Test
    public void refusedTokenIsForgotten() {
        g_2.o("server_token", "expired");
        launch();
        // The splash drops the token "expired" once it is refused, so the key reads back null.
        assertNull(g_2.g("server_token", null));
    }
}
