/*
 * Tests the threads screen against the server's message list. The first test checks the two rows
 * and their texts, opens one thread and comes back. The second changes the server's messages and
 * checks that a pull and a push each make the list show the new data. The third gives
 * PushMessagingService a new token and checks that the next launch posts that token to the
 * server's devices. Each test stores its preference values through g_2 before launching.
 */
package id.karaoke.singing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.fasterxml.jackson.databind.node.JsonNodeFactory;
import com.google.firebase.messaging.RemoteMessage;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Map;

import f.s.a.g_2;

import id.karaoke.singing.activities.MainActivity;
import id.karaoke.singing.services.PushMessagingService;

/**
 * Job 21: the threads list, its refresh, and the push messages that reload it.
 */
@RunWith(RobolectricTestRunner.class)
public class ThreadsTest extends ServerTest {

    static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    /** A message from user to the thread, pushed to the app. */
    static void push(ServerTest test, int thread, int user, String body) {
        // The message must be on the server before the push, because the app can only show it by
        // fetching. Its id is the list size plus 10; for example, with 3 messages stored the new
        // one gets id 13.
        test.server.messages.add(JsonNodeFactory.instance.objectNode().put("id", test.server.messages.size() + 10)
                .put("thread", thread).put("user", user).put("body", body).put("createdAt", System.currentTimeMillis()));
        // The push data carries only the thread number, as a string, so the body shown later can
        // only come from the server's message added above.
        Robolectric.setupService(PushMessagingService.class).onMessageReceived(new RemoteMessage(Map.of("thread", "" + thread)));
    }

    @Test
    public void listsTheUsersThreadsAndOpensOne() {
        // Stored before the launch so the app's first requests already carry this token.
        g_2.o("server_token", "token-alice");
        MainActivity activity = launchMain();
        activity.navigateToDestination(R.id.threadsFragment, null);
        RecyclerView list = shown(activity, R.id.threadsFragment).findViewById(R.id.threads);
        // The row count is awaited because the list fills from an answer that arrives off the main
        // thread.
        await(() -> list.getChildCount() == 2);
        View bob = list.getChildAt(0);
        assertEquals("@bob", text(bob, R.id.username));
        assertEquals("Sure, ask @citra too", text(bob, R.id.message));
        assertEquals(View.GONE, list.getChildAt(1).findViewById(R.id.message).getVisibility());

        bob.performClick();
        View screen = shown(activity, R.id.messagesFragment);
        assertEquals("@bob", text(screen, R.id.header_title));
        RecyclerView messages = screen.findViewById(R.id.messages);
        await(() -> messages.getChildCount() == 2);
        screen.findViewById(R.id.header_back).performClick();
        shown(activity, R.id.threadsFragment);
    }

    @Test
    public void aPullOrAThreadPushReloadsTheList() {
        g_2.o("server_token", "token-alice");
        MainActivity activity = launchMain();
        activity.navigateToDestination(R.id.threadsFragment, null);
        RecyclerView list = shown(activity, R.id.threadsFragment).findViewById(R.id.threads);
        await(() -> list.getChildCount() == 2);
        // Once the list has loaded, the server's first message is edited and its second removed,
        // so the rows change only if the app fetches again.
        server.messages.get(0).put("body", "Edited");
        server.messages.remove(1);
        SwipeRefreshLayout swipe = (SwipeRefreshLayout) list.getParent();
        swipe.pull();
        await(() -> text(list.getChildAt(0), R.id.message).equals("Edited"));
        // Once the reloaded text shows, the refresh spinner must have stopped.
        assertFalse(swipe.isRefreshing());

        // User 4 writes in thread 2, and the first row must show that body once the push has
        // caused a reload.
        push(this, 2, 4, "Hello Alice");
        await(() -> text(list.getChildAt(0), R.id.message).equals("Hello Alice"));
    }

    @Test
    public void aNewPushTokenIsSentAtTheNextLaunch() {
        // With push-1 stored and a sync time of now, the single device the server receives must
        // carry push-2, the token handed to onNewToken.
        g_2.o("fcm_token", "push-1");
        g_2.n("fcm_token_synced_at", System.currentTimeMillis());
        Robolectric.setupService(PushMessagingService.class).onNewToken("push-2");
        launchMain();
        await(() -> server.devices.size() == 1);
        assertEquals("push-2", server.devices.get(0).get("token").asText());
    }
}
