/*
 * Opens the gift redemption screen as alice, waits for three received gifts and one past
 * redemption, selects the second and third gifts and redeems them. After the success toast, the
 * gift list drops to one row, the redemptions grow to two and the first row shows 90. Redeeming
 * again then gives the choose-gifts toast.
 */
package id.karaoke.singing;

import static org.junit.Assert.assertEquals;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import id.karaoke.singing.activities.MainActivity;

/**
 * Job 24: redeeming received gifts, the server's refusal and the reload on RedemptionEvent.
 */
@RunWith(RobolectricTestRunner.class)
public class GiftRedemptionTest extends ServerTest {

    @Test
    public void redeemsChosenGiftsThenShowsTheServersRefusal() {
        f.s.a.g_2.o("server_token", "token-alice");
        MainActivity activity = launchMain();
        activity.navigateToDestination(R.id.giftRedemptionFragment, null);
        await(() -> activity.findViewById(R.id.gifts) != null);
        RecyclerView gifts = activity.findViewById(R.id.gifts);
        RecyclerView redemptions = activity.findViewById(R.id.redemptions);
        await(() -> gifts.getChildCount() == 3 && redemptions.getChildCount() == 1);

        gifts.getChildAt(1).findViewById(R.id.choice).performClick();
        gifts.getChildAt(2).findViewById(R.id.choice).performClick();
        activity.findViewById(R.id.redeem).performClick();
        await(() -> "Your redemption has been submitted.".equals(ShadowToast.getTextOfLatestToast()));
        // Both lists reload after the redemption, so their counts are waited on rather than read
        // once.
        await(() -> gifts.getChildCount() == 1 && redemptions.getChildCount() == 2);
        assertEquals("90", ((TextView) redemptions.getChildAt(0).findViewById(R.id.value)).getText().toString());

        // Both chosen gifts are gone and nothing is selected, so this press ends in the
        // choose-gifts message.
        activity.findViewById(R.id.redeem).performClick();
        await(() -> "Choose the gifts to redeem.".equals(ShadowToast.getTextOfLatestToast()));
    }
}
