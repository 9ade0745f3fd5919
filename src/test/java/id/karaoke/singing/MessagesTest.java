/*
 * Tests a message thread's screen: sending and deleting messages, blocking in either direction
 * with the server's 403 refusal, and reloading on pushes. open logs in as alice, navigates to
 * messagesFragment with the thread id in a Bundle and waits for the content to show. send types
 * into the chat input and taps its button, and confirm accepts the alert that follows a tap. count
 * reads the server's messages for a thread directly, so it checks what was stored, not what is
 * displayed.
 */
package id.karaoke.singing;

import static id.karaoke.singing.ThreadsTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.fasterxml.jackson.databind.node.JsonNodeFactory;
import com.stfalcon.chatkit.messages.MessageInput;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import f.s.a.g_2;

import id.karaoke.singing.activities.MainActivity;
import id.karaoke.singing.fragments.MessagesFragment;

/**
 * Job 22: a thread's messages; send, delete, block and unblock, the 403 answer, and pushes.
 */
@RunWith(RobolectricTestRunner.class)
public class MessagesTest extends ServerTest {

    /**
     * Set by open and read by tests that need the current destination.
     */
    MainActivity activity;

    private View open(int thread) {
        g_2.o("server_token", "token-alice");
        activity = launchMain();
        Bundle args = new Bundle();
        args.putInt("thread", thread);
        // The thread id goes in under the "thread" key, which the messages screen reads as its
        // argument.
        activity.navigateToDestination(R.id.messagesFragment, args);
        View screen = shown(activity, R.id.messagesFragment);
        await(() -> screen.findViewById(R.id.content).getVisibility() == View.VISIBLE);
        return screen;
    }

    private static void send(View screen, String text) {
        MessageInput input = screen.findViewById(R.id.input);
        input.getInputEditText().setText(text);
        input.getButton().performClick();
    }

    private static void confirm(View button) {
        button.performClick();
        // Delete and block both ask for confirmation, so the positive button of the latest alert
        // is clicked to carry them out.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    }

    private long count(int thread) {
        return server.messages.stream().filter(m -> m.get("thread").asInt() == thread).count();
    }

    @Test
    public void sentMessagesShowNewestAtTheBottomAndOwnOnesCanBeDeleted() {
        View screen = open(2);
        RecyclerView list = screen.findViewById(R.id.messages);
        // Thread 2 starts with no messages, so the empty view shows until the first send.
        await(() -> screen.findViewById(R.id.empty).getVisibility() == View.VISIBLE);
        send(screen, "one");
        await(() -> list.getChildCount() == 1);
        assertEquals(View.GONE, screen.findViewById(R.id.empty).getVisibility());
        send(screen, "two");
        await(() -> list.getChildCount() == 2);
        // Newest at the bottom: the second message sent, "two", is at child index 1.
        assertEquals("two", text(list.getChildAt(1), R.id.text));
        assertEquals(2, count(2));

        confirm(list.getChildAt(0).findViewById(R.id.delete));
        await(() -> list.getChildCount() == 1);
        // The last message left on the server is "two", which shows the deleted first row was
        // "one".
        assertEquals("two", server.messages.get(server.messages.size() - 1).get("body").asText());
        assertEquals(1, count(2));
    }

    @Test
    public void blockedUsersCannotBeMessagedUntilUnblocked() {
        View screen = open(1);
        View blocked = screen.findViewById(R.id.blocked);
        assertEquals(View.GONE, blocked.getVisibility());
        // Blocked by the other user: the send is refused (403) and the reloaded thread shows no notice.
        server.blocks.add(JsonNodeFactory.instance.objectNode().put("blocker", 2).put("blocked", 1));
        // The thread data object is kept so that a different object marks the reload after the
        // refused send, since the screen shows no visible change in this case.
        Object before = ((MessagesFragment) destination(activity)).viewModel.threadData.d();
        send(screen, "hello?");
        await(() -> ((MessagesFragment) destination(activity)).viewModel.threadData.d() != before);
        assertEquals(View.GONE, blocked.getVisibility());
        server.blocks.clear();
        // Blocked elsewhere: the send is refused (403) and the reloaded thread shows the block.
        server.blocks.add(JsonNodeFactory.instance.objectNode().put("blocker", 1).put("blocked", 2));
        send(screen, "hello?");
        await(() -> blocked.getVisibility() == View.VISIBLE);
        // Thread 1 started with two messages, and it still holds two, so neither refused send was
        // stored.
        assertEquals(2, count(1));

        View more = screen.findViewById(R.id.header_more);
        // The header more action, once confirmed, toggles the block. Here it lifts alice's block
        // on bob, after which a send is accepted and the count becomes 3.
        confirm(more);
        await(() -> blocked.getVisibility() == View.GONE);
        assertFalse(server.blocking(1, 2));
        send(screen, "hello again");
        await(() -> count(1) == 3);

        confirm(more);
        await(() -> blocked.getVisibility() == View.VISIBLE);
        assertTrue(server.blocking(1, 2));
    }

    @Test
    public void onlyAPushForTheOpenThreadReloadsIt() {
        RecyclerView list = open(1).findViewById(R.id.messages);
        await(() -> list.getChildCount() == 2);
        // The push built with 3, 3 is for a thread other than the open one. Once
        // activityModel.isEnabled is true, the list still has 2 rows, so it did not reload.
        ThreadsTest.push(this, 3, 3, "Elsewhere");
        await(() -> ((MessagesFragment) destination(activity)).activityModel.isEnabled);
        assertEquals(2, list.getChildCount());

        ThreadsTest.push(this, 1, 2, "New from Bob");
        await(() -> list.getChildCount() == 3);
        assertEquals("New from Bob", text(list.getChildAt(2), R.id.text));
    }
}
