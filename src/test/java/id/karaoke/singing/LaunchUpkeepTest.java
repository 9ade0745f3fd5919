/*
 * Tests the work done on each main launch: sending the push token, showing the newest unseen
 * promotion, asking for a review and checking for an app update. launchNumber writes launch_count
 * as one less than the wanted number, so the launch that follows is that number. freshPlayCore
 * sets a static field to null before each test, so a component assigned by the update test does
 * not carry over into the next test.
 */
package id.karaoke.singing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.content.DialogInterface;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import f.s.a.g_2;

/**
 * Job 6: push token sync, pending promotions, and the review and update prompts on their launch
 * schedules.
 */
@RunWith(RobolectricTestRunner.class)
public class LaunchUpkeepTest extends ServerTest {

    @Before
    public void freshPlayCore() {
        f.n.b.f.v.d_2.a_4 = null;
    }

    private static void launchNumber(int launch) {
        // For example, launchNumber(5) writes 4, and the launch that follows is the fifth.
        g_2.f().edit().putInt("launch_count", launch - 1).apply();
        launchMain();
    }

    @Test
    public void pushTokenIsSentOncePerInterval() {
        g_2.o("fcm_token", "push-1");
        launchMain();
        await(() -> server.devices.size() == 1);
        assertEquals("push-1", server.devices.get(0).get("token").asText());

        server.devices.clear();
        launchMain();
        // A second launch straight after sends nothing, because the interval has not passed.
        assertTrue(server.devices.isEmpty());
    }

    @Test
    public void newestUnseenPromotionIsShownOnce() {
        // A mark of 0 means no promotion has been seen, so the newest one is due.
        g_2.n("promotions_seen_until", 0);
        launchMain();
        await(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        // Several dialogs may be shown at launch; the first one with a non-null title is taken as
        // the promotion.
        assertEquals("Karaoke week", ShadowAlertDialog.getShownDialogs().stream()
                .map(dialog -> shadowTitle((AlertDialog) dialog)).filter(t -> t != null).findFirst().orElse(null));
        // The seen-until mark moves to the promotion's own timestamp, so the relaunch below finds
        // nothing new.
        assertEquals(1767225600000L, g_2.d("promotions_seen_until", 0));

        ShadowAlertDialog.reset();
        launchMain();
        assertEquals(null, ShadowAlertDialog.getLatestAlertDialog());
    }

    private static String shadowTitle(AlertDialog dialog) {
        CharSequence title = org.robolectric.Shadows.shadowOf(dialog).getTitle();
        return title == null ? null : title.toString();
    }

    @Test
    public void reviewIsAskedAtTheDelayThenEveryInterval() {
        launchNumber(2);
        // Launch 2 is before the review delay, and launch 3 reaches it.
        assertEquals(0, g_2.d("review_prompted_at", 0));
        launchNumber(3);
        long prompted = g_2.d("review_prompted_at", 0);
        assertTrue(prompted > 0);

        g_2.n("review_prompted_at", 1);
        launchNumber(13);
        // The schedule goes by launch count rather than by the stored time: with the mark at 1,
        // launch 13 leaves it unchanged, while launch 20 replaces it.
        assertEquals(1, g_2.d("review_prompted_at", 0));
        launchNumber(20);
        assertTrue(g_2.d("review_prompted_at", 0) > 1);
    }

    @Test
    public void updateIsCheckedEveryFifthLaunchAndInstalledOnRestart() {
        f.n.b.g.a.a.w component = new f.n.b.g.a.a.w(new f.n.b.g.a.a.h_2(RuntimeEnvironment.getApplication()));
        f.n.b.f.v.d_2.a_4 = component;
        f.n.b.g.a.a.b manager = component.f_4.a();
        manager.updateAvailability = 2;
        launchNumber(4);
        // Launch 4 is not a fifth launch, so installStatus stays 0.
        assertEquals(0, manager.installStatus);

        launchNumber(5);
        // Launch 5 runs the update check; the test waits for installStatus 11 and a prompt, and
        // confirming the prompt moves installStatus to 4.
        await(() -> manager.installStatus == 11 && ShadowAlertDialog.getLatestAlertDialog() != null);
        AlertDialog prompt = ShadowAlertDialog.getLatestAlertDialog();
        prompt.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        await(() -> manager.installStatus == 4);
    }
}
