/*
 * Covers the comments screen of the current feed clip and the report screen reached from a
 * comment. open taps the page's comments button and waits for an exact number of rows; row indexes
 * from the bottom, because the newest comment is the last child. The first test is one chain whose
 * steps depend on each other: an empty post fails, a reply adds a third comment, deleting that
 * reply brings the count back to two, and a mention then opens a profile. The second test drives
 * ReportActivity from the intent that the report button starts.
 */
package id.karaoke.singing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import com.google.android.material.textfield.TextInputLayout;
import com.stfalcon.chatkit.messages.MessageInput;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import f.s.a.g_2;

import id.karaoke.singing.activities.MainActivity;
import id.karaoke.singing.activities.ReportActivity;
import id.karaoke.singing.fragments.CommentsFragment;

/** Jobs 11 and 31: a clip's comments (post, reply, delete, mention) and reporting one. */
@RunWith(RobolectricTestRunner.class)
public class CommentsTest extends ServerTest {

    /** Opens the first feed clip's comments by its button, once count rows show. */
    static View open(MainActivity activity, int count) {
        // The page's view must exist before its comments button can be found.
        await(() -> page(activity).getView() != null);
        page(activity).getView().findViewById(R.id.comments).performClick();
        await(() -> destination(activity) instanceof CommentsFragment && destination(activity).getView() != null);
        View view = destination(activity).getView();
        // count must be the exact number of rows expected, or the wait is never met.
        await(() -> ((ViewGroup) view.findViewById(R.id.comments)).getChildCount() == count);
        return view;
    }

    /** Position 0 (the newest) is the bottom row. */
    static View row(View view, int position) {
        ViewGroup list = view.findViewById(R.id.comments);
        // With three children, position 0 maps to child 2 and position 2 maps to child 0.
        return list.getChildAt(list.getChildCount() - 1 - position);
    }

    @Test
    public void postReplyDeleteAndMention() {
        g_2.o("server_token", "token-alice");
        MainActivity activity = launchMain();
        View view = open(activity, 2);
        assertEquals("@dewi", ((TextView) row(view, 0).findViewById(R.id.username)).getText().toString());
        MessageInput input = view.findViewById(R.id.input);
        // Sending with the input still empty gives the comment-failed toast instead of a new row.
        input.getButton().performClick();
        await(() -> activity.getString(R.string.message_comment_failed).equals(ShadowToast.getTextOfLatestToast()));

        row(view, 1).findViewById(R.id.reply).performClick();
        EditText text = input.getInputEditText();
        // Reply fills in the author's handle and a trailing space, so appending "thanks" gives
        // "@bob thanks".
        assertEquals("@bob ", text.getText().toString());
        text.append("thanks");
        input.getButton().performClick();
        await(() -> ((ViewGroup) view.findViewById(R.id.comments)).getChildCount() == 3);
        // server.comments held three entries before the reply, so the reply lands at index 3.
        assertEquals("@bob thanks", server.comments.get(3).path("text").asText());
        assertEquals("@bob thanks", ((TextView) row(view, 0).findViewById(R.id.text)).getText().toString());

        row(view, 0).findViewById(R.id.delete).performClick();
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        await(() -> ((ViewGroup) view.findViewById(R.id.comments)).getChildCount() == 2);
        // Deleting the reply removes it from the server, leaving three entries.
        assertEquals(3, server.comments.size());

        // Row 0 is dewi's comment again, and its text carries an @alice span that opens user 1's
        // profile.
        ClipGridTest.tap(row(view, 0).findViewById(R.id.text), "@alice");
        await(() -> activity.getNavController().getCurrentDestination().getId() == R.id.profileFragment);
        assertEquals(1, activity.getNavController().h.peekLast().c.getInt("user"));
    }

    @Test
    public void reportIsStoredOrTheRefusalShownOnTheMessage() {
        g_2.o("server_token", "token-alice");
        MainActivity activity = launchMain();
        row(open(activity, 2), 1).findViewById(R.id.report).performClick();
        // The report button only starts an intent, so the test builds ReportActivity from that
        // intent itself.
        Intent intent = shadowOf(activity).getNextStartedActivity();
        ReportActivity report = Robolectric.buildActivity(ReportActivity.class, intent).setup().get();
        ((Spinner) report.findViewById(R.id.reason)).setSelection(1);
        TextInputLayout message = report.findViewById(R.id.message);
        // 201 characters is one more than the 200 allowed, so the report is refused and the
        // refusal text is set as the field's error.
        message.getEditText().setText("x".repeat(201));
        report.findViewById(R.id.header_more).performClick();
        await(() -> message.getError() != null);
        assertEquals("The message may not be greater than 200 characters.", message.getError().toString());
        // A refused report leaves the screen open.
        assertFalse(report.isFinishing());

        message.getEditText().setText("Spam link");
        report.findViewById(R.id.header_more).performClick();
        await(report::isFinishing);
        // The stored report names comment 1, user 1 and reason harassment, the entry at spinner
        // index 1.
        assertEquals("{\"id\":1,\"comment\":1,\"user\":1,\"reason\":\"harassment\",\"message\":\"Spam link\"}",
                server.reports.get(0).toString());
    }
}
