/*
 * Opens the gift sheet from the current feed clip as alice and checks that its first twenty items
 * load with the loading indicator hidden. It then uses plus and minus on the first two items to
 * check each item's count and the sheet's running total. Signed out, the gift button shows the
 * login sheet instead of the gift sheet.
 */
package id.karaoke.singing;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.ui.handlers.ClipFragment;

import id.karaoke.singing.activities.MainActivity;

/**
 * Job 5: the gift sheet lists the server's gift items page by page; plus and minus change each
 * item's count and the running total.
 */
@RunWith(RobolectricTestRunner.class)
public class GiftSheetTest extends ServerTest {

    @Test
    public void plusAndMinusChangeCountsAndTheTotal() {
        f.s.a.g_2.o("server_token", "token-alice");
        MainActivity activity = launchMain();
        page(activity).getView().findViewById(R.id.gift).performClick();
        View sheet = activity.findViewById(R.id.gift_sheet);
        assertEquals(View.VISIBLE, sheet.getVisibility());
        RecyclerView items = sheet.findViewById(R.id.items);
        // Twenty rows are the first page of items, and reaching them precedes the check that
        // loading is hidden.
        await(() -> items.getChildCount() == 20);
        assertEquals(View.GONE, sheet.findViewById(R.id.loading).getVisibility());

        View rose = items.getChildAt(0);
        View heart = items.getChildAt(1);
        TextView total = sheet.findViewById(R.id.amount);
        assertEquals("Rose", ((TextView) rose.findViewById(R.id.name)).getText().toString());
        rose.findViewById(R.id.plus).performClick();
        rose.findViewById(R.id.plus).performClick();
        heart.findViewById(R.id.plus).performClick();
        assertEquals("2", ((TextView) rose.findViewById(R.id.count)).getText().toString());
        // Rose at 2 and heart at 1 give a total of 4 rather than 3, so the total weighs each count
        // by the item: rose counts 1 per unit and heart counts 2, as the minus step below
        // confirms.
        assertEquals("4", total.getText().toString());

        heart.findViewById(R.id.minus).performClick();
        heart.findViewById(R.id.minus).performClick();
        // Two presses of minus on a count of 1 leave 0, not -1, so a count stops at zero; the
        // total drops by heart's 2, leaving rose's 2.
        assertEquals("0", ((TextView) heart.findViewById(R.id.count)).getText().toString());
        assertEquals("2", total.getText().toString());
    }

    @Test
    public void signedOutGiftButtonOpensTheLoginSheet() {
        MainActivity activity = launchMain();
        ((ClipFragment) page(activity)).getView().findViewById(R.id.gift).performClick();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.login_sheet).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.gift_sheet).getVisibility());
    }
}
