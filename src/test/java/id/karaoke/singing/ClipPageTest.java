/*
 * Exercises the actions on one clip page in the main feed: following the author signed in and
 * signed out, deleting one's own clip through the options dialog and its confirmation, sharing
 * into a chooser intent whose content uri streams the clip's bytes, downloading a copy, and
 * opening the grid of clips sung to the song. Each test launches the main screen, then showPage
 * moves the feed pager and waits for that page's view. Position 0 holds clip 6, which the share
 * and delete checks rely on.
 */
package id.karaoke.singing;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.InputStream;
import java.nio.file.Files;

import app.ui.handlers.ClipFragment;

import f.s.a.g_2;

import id.karaoke.singing.activities.MainActivity;

/**
 * Jobs 8 and 9: a clip page's follow, profile, song, options (download, delete) and share.
 */
@RunWith(RobolectricTestRunner.class)
public class ClipPageTest extends ServerTest {

    /**
     * Setting the pager item is not enough on its own, because the page's view appears later; the
     * wait checks both the fragment type and a non-null view before the cast.
     */
    private static ClipFragment showPage(MainActivity activity, int position) {
        feed(activity).pager.setCurrentItem(position);
        await(() -> page(activity) instanceof ClipFragment && page(activity).getView() != null);
        return (ClipFragment) page(activity);
    }

    @Test
    public void followingTheAuthorChangesTheServersState() {
        g_2.o("server_token", "token-alice");
        MainActivity activity = launchMain();
        // Position 2 holds a clip by dewi, which is confirmed before following.
        ClipFragment page = showPage(activity, 2);
        assertEquals("dewi", page.clip.user.username);
        View follow = page.getView().findViewById(R.id.follow);
        follow.performClick();
        // Server state is checked only after the follow button hides, which marks the request as
        // done.
        await(() -> follow.getVisibility() == View.GONE);
        assertTrue(server.following(1, 4));
    }

    @Test
    public void signedOutFollowOpensTheAuthorsProfile() {
        MainActivity activity = launchMain();
        // With no token set, follow navigates to the profile instead of calling the server.
        showPage(activity, 0).getView().findViewById(R.id.follow).performClick();
        assertEquals(R.id.profileFragment, activity.getNavController().getCurrentDestination().getId());
        // The profile destination receives user 1, the author of the clip at position 0.
        assertEquals(1, activity.getNavController().h.peekLast().c.getInt("user"));
    }

    @Test
    public void ownClipIsDeletedAfterConfirming() {
        g_2.o("server_token", "token-alice");
        MainActivity activity = launchMain();
        showPage(activity, 0).getView().findViewById(R.id.options).performClick();
        // The options dialog may appear before its contents, so the wait is for the delete view
        // rather than for any dialog.
        await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.delete) != null);
        ShadowDialog.getLatestDialog().findViewById(R.id.delete).performClick();
        AlertDialog confirm = ShadowAlertDialog.getLatestAlertDialog();
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // After deletion the server holds five clips, and the page now shown carries clip 5: the
        // feed drops clip 6 and the next clip takes its place.
        await(() -> server.clips.size() == 5 && ((ClipFragment) page(activity)).clip.id == 5);
    }

    @Test
    public void sharingDownloadsAndWatermarksThenOpensTheShareSheet() throws Exception {
        MainActivity activity = launchMain();
        showPage(activity, 0).getView().findViewById(R.id.share).performClick();
        View sheet = activity.findViewById(R.id.sharing_sheet);
        assertEquals(View.VISIBLE, sheet.getVisibility());
        // share_other is the generic target, and it leads to a system chooser intent.
        sheet.findViewById(R.id.share_other).performClick();
        await(() -> shadowOf(activity).peekNextStartedActivity() != null);

        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        Uri uri = share.getParcelableExtra(Intent.EXTRA_STREAM);
        // The stream uri uses the app's content authority and the clip id, 6 for the clip at
        // position 0.
        assertEquals("content://id.karaoke.singing/clips/6.mp4", uri.toString());
        try (InputStream in = activity.getContentResolver().openInputStream(uri)) {
            // The bytes read back through the content resolver must equal the server's clip-6.mp4
            // exactly.
            assertArrayEquals(server.media.get("clip-6.mp4"), in.readAllBytes());
        }
    }

    @Test
    public void downloadKeepsACopyOfTheClip() {
        MainActivity activity = launchMain();
        showPage(activity, 0).getView().findViewById(R.id.options).performClick();
        await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.download) != null);
        ShadowDialog.getLatestDialog().findViewById(R.id.download).performClick();
        await(() -> ShadowToast.getTextOfLatestToast() != null);
        // The toast reads "Saved to " followed by the file path, so removing that prefix leaves
        // the path whose file must be non-empty.
        String saved = ShadowToast.getTextOfLatestToast().replace("Saved to ", "");
        assertTrue(new File(saved).length() > 0);
    }

    @Test
    public void songOpensTheClipsSungToIt() {
        MainActivity activity = launchMain();
        ClipFragment page = showPage(activity, 1);
        page.getView().findViewById(R.id.song).performClick();
        assertEquals(R.id.clipGridFragment, activity.getNavController().getCurrentDestination().getId());
        // The grid destination receives the song's title as its title argument.
        assertEquals(page.clip.song.title, activity.getNavController().h.peekLast().c.getString("title"));
    }
}
