/*
 * Tests the profile editor's server-side validation, the saving of fields, links and a cropped
 * photo, and the verification request's document upload. open logs in as alice, navigates to a
 * destination and keeps its view. field, type and save act on that view, and save sets the
 * username and then taps the header more button, which submits. Both tests detect that the screen
 * was left when the destination's view is no longer the one kept.
 */
package id.karaoke.singing;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.RadioButton;

import androidx.core.content.FileProvider;

import com.fasterxml.jackson.databind.JsonNode;
import com.google.android.material.textfield.TextInputLayout;
import com.theartofdev.edmodo.cropper.CropImageActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowToast;

import id.karaoke.singing.activities.MainActivity;

import java.io.File;
import java.nio.file.Files;

/** Jobs 18 and 19: the profile editor and the verification request. */
@RunWith(RobolectricTestRunner.class)
public class ProfileEditorTest extends ServerTest {

    MainActivity activity;
    View view;

    void open(int destination) {
        f.s.a.g_2.o("server_token", "token-alice");
        activity = launchMain();
        activity.navigateToDestination(destination, null);
        // The view is only kept once it exists, so the helpers never act on a null view.
        await(() -> destination(activity).getView() != null);
        view = destination(activity).getView();
    }

    TextInputLayout field(int id) {
        return view.findViewById(id);
    }

    void type(int id, String text) {
        field(id).getEditText().setText(text);
    }

    void save(String username) {
        type(R.id.username, username);
        view.findViewById(R.id.header_more).performClick();
    }

    @Test
    public void editorShowsServerErrorsThenSavesFieldsAndPhoto() throws Exception {
        open(R.id.profileEditorFragment);
        await(() -> view.findViewById(R.id.content).getVisibility() == View.VISIBLE);
        assertEquals("https://instagram.com/alice", field(R.id.instagram).getEditText().getText().toString());
        assertTrue(((RadioButton) view.findViewById(R.id.redemption_mode_upi)).isChecked());

        // An empty username and the malformed "alice@" are sent in one save, so both errors come
        // back together.
        type(R.id.email, "alice@");
        save("");
        await(() -> field(R.id.username).getError() != null);
        assertEquals("The username field is required.", field(R.id.username).getError().toString());
        assertEquals("The email must be a valid email address.", field(R.id.email).getError().toString());
        // Clearing the email removes its error. The username "bob" is expected to be refused as
        // already taken.
        type(R.id.email, "");
        save("bob");
        await(() -> field(R.id.email).getError() == null);
        assertEquals("The username has already been taken.", field(R.id.username).getError().toString());

        view.findViewById(R.id.photo).performClick();
        // Tapping the photo starts CropImageActivity for a result, and the cropper in turn starts
        // its own picker. The test answers that picker with a file holding bytes 1, 2, 3. It then
        // passes the cropper's result back to the editor.
        IntentForResult crop = shadowOf(activity).getNextStartedActivityForResult();
        CropImageActivity cropper = Robolectric.buildActivity(CropImageActivity.class, crop.intent).setup().get();
        File picked = new File(activity.getCacheDir(), "picked.jpg");
        Files.write(picked.toPath(), new byte[] {1, 2, 3});
        shadowOf(cropper).receiveResult(shadowOf(cropper).getNextStartedActivityForResult().intent,
                Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picked)));
        shadowOf(activity).receiveResult(crop.intent, Activity.RESULT_OK, shadowOf(cropper).getResultIntent());

        type(R.id.bio, "New bio");
        type(R.id.facebook, "fb.com/alice");
        view.findViewById(R.id.redemption_mode_paypal).performClick();
        save("alice2");
        // A different destination view means the save succeeded and the editor was left.
        await(() -> destination(activity).getView() != view);
        JsonNode alice = server.users.get(0);
        // The email node is concatenated without asText, so a missing or JSON-null email prints
        // "null" either way.
        assertEquals("alice2 null New bio paypal", alice.get("username").asText() + " " + alice.get("email")
                + " " + alice.get("bio").asText() + " " + alice.get("redemptionMode").asText());
        // The new facebook link is listed before the kept instagram link.
        assertEquals("[{\"type\":\"facebook\",\"url\":\"fb.com/alice\"},"
                + "{\"type\":\"instagram\",\"url\":\"https://instagram.com/alice\"}]", alice.get("links").toString());
        // The first six characters of the photo value are dropped to get the key into
        // server.media, which must hold the cropped bytes.
        assertArrayEquals(new byte[] {1, 2, 3}, server.media.get(alice.get("photo").asText().substring(6)));
        assertTrue(activity.viewModel.isRefreshing);
    }

    @Test
    public void verificationUploadsThePickedDocumentAndRefusesNone() throws Exception {
        open(R.id.requestVerificationFragment);
        // With no document chosen, submit only shows a toast and sends nothing.
        view.findViewById(R.id.submit).performClick();
        assertEquals("Choose a document first.", ShadowToast.getTextOfLatestToast());

        view.findViewById(R.id.browse).performClick();
        IntentForResult pick = shadowOf(activity).getNextStartedActivityForResult();
        // The picker is limited to PDF, PNG and JPEG.
        assertArrayEquals(new String[] {"application/pdf", "image/png", "image/jpeg"}, pick.intent.getStringArrayExtra(Intent.EXTRA_MIME_TYPES));
        // The document is written under files/clips so that FileProvider can give a content Uri
        // for it.
        File document = new File(activity.getFilesDir(), "clips/id-card.pdf");
        document.getParentFile().mkdirs();
        Files.write(document.toPath(), new byte[] {4, 5});
        Uri uri = FileProvider.a(activity, "id.karaoke.singing").b(document);
        shadowOf(activity).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(uri));
        assertEquals("PDF document chosen", field(R.id.file).getEditText().getText().toString());

        view.findViewById(R.id.submit).performClick();
        await(() -> destination(activity).getView() != view);
        assertEquals("Your verification request has been submitted.", ShadowToast.getTextOfLatestToast());
        assertEquals(1, server.verifications.get(0).get("user").asInt());
        // The document is stored on the server as binary, and the test reads it back with
        // binaryValue.
        assertArrayEquals(new byte[] {4, 5}, server.verifications.get(0).get("document").binaryValue());
    }
}
