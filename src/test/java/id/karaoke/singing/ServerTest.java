package id.karaoke.singing;

import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;

import androidx.fragment.app.Fragment;

import org.junit.After;
import org.junit.Before;
import org.robolectric.Robolectric;

import app.ui.handlers.ClipFragment;

import id.karaoke.singing.activities.MainActivity;
import id.karaoke.singing.fragments.ClipFeedFragment;

import java.io.IOException;
import java.util.function.BooleanSupplier;

import server.BackendServer;

/**
 * Runs each test against a fresh backend stand-in on the app's port.
 */
public abstract class ServerTest {

    public BackendServer server;

    @Before
    public void startServer() throws IOException {
        server = BackendServer.start(BackendServer.DEFAULT_PORT, null);
        // The intro slides and the promotions count as seen, so the launch opens only the main screen.
        f.s.a.g_2.n("first_launch_at", 1L);
        f.s.a.g_2.n("promotions_seen_until", Long.MAX_VALUE);
    }

    @After
    public void stopServer() {
        server.stop();
    }

    /** Opens the main screen and waits for the first clip page. */
    public static MainActivity launchMain() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        await(() -> page(activity) instanceof ClipFragment);
        return activity;
    }

    /** The fragment of the current destination. */
    public static Fragment destination(MainActivity activity) {
        android.app.Fragment host = activity.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment);
        return host.getChildFragmentManager().getFragments().stream()
                .map(Fragment.class::cast).findFirst().orElse(null);
    }

    public static ClipFeedFragment feed(MainActivity activity) {
        return (ClipFeedFragment) destination(activity);
    }

    /** The pager's current page, once shown. */
    public static Fragment page(MainActivity activity) {
        Fragment feed = destination(activity);
        if (!(feed instanceof ClipFeedFragment) || ((ClipFeedFragment) feed).pager == null) {
            return null;
        }
        return (Fragment) feed.getChildFragmentManager().findFragmentById(((ClipFeedFragment) feed).pager.getId());
    }

    /** The view of the destination, once it is current and shown. */
    public static View shown(MainActivity activity, int destination) {
        await(() -> activity.getNavController().getCurrentDestination().getId() == destination
                && destination(activity).getView() != null);
        return destination(activity).getView();
    }

    /** Runs the main looper until the condition holds (answers arrive from other threads). */
    public static void await(BooleanSupplier condition) {
        long deadline = System.currentTimeMillis() + 30_000;
        while (true) {
            shadowOf(getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > deadline) {
                throw new AssertionError("Timed out waiting");
            }
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }
}
