/*
 * Tests three upload paths against the server. A recording goes through FilterActivity and
 * UploadActivity into the feed. An overlong description is refused. Drafts saved from
 * UploadActivity appear in the drafts grid and upload from there. Videos come from
 * RecorderTest.sample, and frames registers bitmaps for them because Robolectric's metadata
 * retriever has none of its own. The server starts with six clips, so an accepted upload becomes
 * the one at index 6, with id 7.
 */
package id.karaoke.singing;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.daasuu.gpuv.egl.filter.GlSepiaFilter;
import com.fasterxml.jackson.databind.node.ObjectNode;
import com.google.android.material.textfield.TextInputLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;

import app.ui.handlers.ClipFragment;
import app.ui.handlers.DraftsFragment;

import id.karaoke.singing.activities.FilterActivity;
import id.karaoke.singing.activities.MainActivity;
import id.karaoke.singing.activities.UploadActivity;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Paths;

import karaoke.app.core.adapters.FilterType;

/**
 * Jobs 28, 29 and 20: a filter applied to a recording, its upload (and a refused one), drafts
 * saved, listed and uploaded.
 */
@RunWith(RobolectricTestRunner.class)
public class UploadTest extends ServerTest {

    /** Gives the video frames at 0 and 3 s (the host has a frame only when given one). */
    private static String frames(String video) {
        // The same blank 320 by 240 bitmap is registered at both times; its pixels are never
        // checked.
        Bitmap frame = Bitmap.createBitmap(320, 240, Bitmap.Config.ARGB_8888);
        ShadowMediaMetadataRetriever.addFrame(video, 0, frame);
        ShadowMediaMetadataRetriever.addFrame(video, 3_000_000, frame);
        // The path is returned unchanged so calls can wrap it inline.
        return video;
    }

    private static EditText description(UploadActivity upload) {
        // The description field is a TextInputLayout, so its text lives in the inner EditText.
        return ((TextInputLayout) upload.findViewById(R.id.description)).getEditText();
    }

    private static UploadActivity upload(Intent intent, String description) {
        // setup takes the activity through create, start and resume before the text is set.
        UploadActivity upload = Robolectric.buildActivity(UploadActivity.class, intent).setup().get();
        description(upload).setText(description);
        return upload;
    }

    /** Drafts in the grid's first line. */
    private static int cells(RecyclerView grid) {
        // Each grid row is itself a ViewGroup of cells, so counting the first row's children gives
        // the number of drafts while they fit in one row. An empty grid gives 0.
        return grid.getChildCount() == 0 ? 0 : ((ViewGroup) grid.getChildAt(0)).getChildCount();
    }

    @Test
    public void filteredRecordingIsUploadedIntoTheFeed() throws IOException {
        f.s.a.g_2.o("server_token", "token-alice");
        String video = frames(RecorderTest.sample().getPath());
        FilterActivity filters = Robolectric.buildActivity(FilterActivity.class,
                new Intent().putExtra("song", 1).putExtra("video", video)).setup().get();
        RecyclerView list = filters.findViewById(R.id.filters);
        // There is one row per FilterType value, so a row's position equals its filter's ordinal,
        // which the tap below relies on.
        assertEquals(FilterType.values().length, list.getChildCount());
        list.getChildAt(FilterType.SEPIA.ordinal()).performClick();
        assertTrue(filters.playerView.a.filter instanceof GlSepiaFilter);
        assertSame(filters.player, filters.playerView.b);
        filters.findViewById(R.id.header_more).performClick();
        Intent next = RecorderTest.next(filters, UploadActivity.class);
        String filtered = frames(next.getStringExtra("video"));
        // The filtered video must be a new path whose bytes equal the recording's.
        assertNotEquals(video, filtered);
        assertArrayEquals(Files.readAllBytes(Paths.get(video)), Files.readAllBytes(Paths.get(filtered)));

        UploadActivity upload = upload(next, "My first song");
        upload.findViewById(R.id.header_more).performClick();
        RecorderTest.next(upload, MainActivity.class);
        // Index 6 is the seventh clip, the one this upload added after the six the server starts
        // with.
        ObjectNode clip = server.clips.get(6);
        assertEquals("My first song", clip.path("description").asText());
        assertEquals(1, clip.path("song").asInt());
        // The stored media is named after the new clip's id, 7, and must match the recording byte
        // for byte.
        assertArrayEquals(Files.readAllBytes(Paths.get(video)), server.media.get("clip-7.mp4"));
        // A fresh launch must show the uploaded clip as the feed's first page.
        assertEquals(7, ((ClipFragment) page(launchMain())).clip.id);
    }

    @Test
    public void refusedUploadShowsTheServersErrorOnItsField() throws IOException {
        f.s.a.g_2.o("server_token", "token-alice");
        Intent intent = new Intent().putExtra("video", frames(RecorderTest.sample().getPath()));
        // "la" repeated 151 times is 302 characters, two over the 300 that the server's message
        // names.
        UploadActivity upload = upload(intent, "la".repeat(151));
        upload.findViewById(R.id.header_more).performClick();
        TextInputLayout field = upload.findViewById(R.id.description);
        // The error is awaited because it is set only once the server's answer arrives.
        await(() -> field.getError() != null);
        assertEquals("The description may not be greater than 300 characters.", field.getError().toString());
        // Still six clips, so nothing was stored for the refused upload.
        assertEquals(6, server.clips.size());
    }

    @Test
    public void savedDraftsShowInTheGridAndOpenTheUpload() throws IOException {
        f.s.a.g_2.o("server_token", "token-alice");
        Intent intent = new Intent().putExtra("video", frames(RecorderTest.sample().getPath()));
        // Both drafts come from the same video with different descriptions, and nothing is
        // uploaded at this point.
        upload(intent, "first").findViewById(R.id.save).performClick();
        upload(intent, "second").findViewById(R.id.save).performClick();

        MainActivity main = launchMain();
        main.navigateToDestination(R.id.draftsFragment, null);
        // Waits for both the destination's type and its view, since the grid is looked up inside
        // that view.
        await(() -> destination(main) instanceof DraftsFragment && destination(main).getView() != null);
        View grid = destination(main).getView();
        RecyclerView clips = grid.findViewById(R.id.clips);
        await(() -> cells(clips) == 2);
        assertEquals(View.GONE, grid.findViewById(R.id.empty).getVisibility());

        ((ViewGroup) clips.getChildAt(0)).getChildAt(0).performClick();
        // The first cell opens the draft saved last, as the description check below shows.
        UploadActivity upload = RecorderTest.open(main, UploadActivity.class);
        assertEquals("second", description(upload).getText().toString());
        upload.findViewById(R.id.header_more).performClick();
        // Seven clips on the server and one cell left show that the uploaded draft leaves the
        // grid.
        await(() -> server.clips.size() == 7 && cells(clips) == 1);
        assertEquals("second", server.clips.get(6).path("description").asText());
    }
}
