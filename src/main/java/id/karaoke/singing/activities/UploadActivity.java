/*
 * Builds a Draft either from a saved draft in the intent or from a new video path and song id,
 * writing the video's first frame to a new PNG as its preview. The check button sends video,
 * preview, description and song as one multipart request through ThreadApi.uploadClip. On success
 * the draft row is deleted, ResetDraftsEvent tells draft lists to reload, and MainActivity is
 * brought back over the stack. Refusals go to showErrors and network failures to a short message.
 * The save button stores the clip in DraftStore instead.
 */
package id.karaoke.singing.activities;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.widget.ImageButton;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.facebook.drawee.view.SimpleDraweeView;
import com.google.android.material.textfield.TextInputLayout;

import app.ui.events.ResetDraftsEvent;

import id.karaoke.singing.utils.AppHelpers;
import id.karaoke.singing.utils.FileUtils;

import id.karaoke.singing.MainApplication;
import id.karaoke.singing.R;
import id.karaoke.singing.data.api.ThreadApi;
import id.karaoke.singing.data.entities.Draft;
import id.karaoke.singing.data.entities.DraftStore;
import id.karaoke.singing.data.models.Clip;
import id.karaoke.singing.data.models.Wrappers;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Uploads a clip: the video from the filters or the trimmer ("video", with "song") or a saved
 * "draft", with its first frame as preview and a description. Saving keeps it as a draft instead.
 */
public class UploadActivity extends AppCompatActivity {

    /** What is uploaded or saved: the draft opened or a new one. */
    public Draft clip;
    public TextInputLayout descriptionInput;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_upload);

        // A saved draft already has its id and preview, so only a new clip gets a frame written.
        clip = (Draft) getIntent().getSerializableExtra("draft");
        if (clip == null) {
            clip = new Draft();
            // 0 stands for no song; upload sends null in its place, and Retrofit leaves a null
            // part out of the request.
            clip.songId = getIntent().getIntExtra("song", 0);
            clip.videoPath = getIntent().getStringExtra("video");
            // Each new clip gets its own PNG file for the frame at time 0; PNG is lossless, so the
            // quality 100 has no effect.
            clip.previewPath = FileUtils.createFile(this, ".png").getAbsolutePath();
            try (FileOutputStream output = new FileOutputStream(clip.previewPath)) {
                AppHelpers.frameAt(clip.videoPath, 0).compress(Bitmap.CompressFormat.PNG, 100, output);
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
        }

        ImageButton closeButton = findViewById(R.id.header_back);
        closeButton.setImageResource(R.drawable.ic_baseline_close_24);
        closeButton.setOnClickListener(v -> finish());
        ((TextView) findViewById(R.id.header_title)).setText(R.string.upload_label);
        ImageButton uploadButton = findViewById(R.id.header_more);
        uploadButton.setImageResource(R.drawable.ic_baseline_check_24);
        uploadButton.setOnClickListener(v -> upload());
        ((SimpleDraweeView) findViewById(R.id.preview)).setImageURI(Uri.fromFile(new File(clip.previewPath)));
        descriptionInput = findViewById(R.id.description);
        descriptionInput.getEditText().setText(clip.description);
        findViewById(R.id.save).setOnClickListener(v -> saveDraft());
    }

    /** Sends the video, preview, description and song; back to the main screen once the server has it. */
    public void upload() {
        // Clears the message from an earlier refusal before the new attempt.
        descriptionInput.setError(null);
        clip.description = descriptionInput.getEditText().getText().toString();
        MainApplication.container.a(ThreadApi.class).uploadClip(
                MultipartBody.Part.createFormData("video", "video.mp4", RequestBody.create(MediaType.get("video/mp4"), new File(clip.videoPath))),
                MultipartBody.Part.createFormData("screenshot", "screenshot.png", RequestBody.create(MediaType.get("image/png"), new File(clip.previewPath))),
                RequestBody.create(MediaType.get("text/plain"), clip.description),
                clip.songId == 0 ? null : clip.songId
        ).enqueue(new Callback<Wrappers.Single<Clip>>() {
            @Override
            public void onResponse(Call<Wrappers.Single<Clip>> call, Response<Wrappers.Single<Clip>> response) {
                if (response.isSuccessful()) {
                    // A new clip still has id 0, which matches no row, since SQLite AUTOINCREMENT
                    // ids start at 1.
                    DraftStore.instance.remove(clip.id);
                    EventBus.getDefault().post(new ResetDraftsEvent());
                    // CLEAR_TOP returns to the MainActivity already in the task and closes the
                    // screens above it.
                    startActivity(new Intent(UploadActivity.this, MainActivity.class).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
                    finish();
                } else {
                    showErrors(response.errorBody());
                }
            }

            @Override
            public void onFailure(Call<Wrappers.Single<Clip>> call, Throwable t) {
                // Reached when no server answer arrived at all, as opposed to a refusal.
                Toast.makeText(UploadActivity.this, R.string.message_upload_failed, Toast.LENGTH_SHORT).show();
            }
        });
    }

    /** Shows the server's description error on its field, its video error or any other refusal as a message. */
    public void showErrors(ResponseBody body) {
        try {
            // Expects a body like {"errors": {"description": ["..."]}}; only the first message of
            // a field is shown.
            JSONObject errors = new JSONObject(body.string()).getJSONObject("errors");
            if (errors.has("description")) {
                descriptionInput.setError(errors.getJSONArray("description").getString(0));
            } else {
                // Without a description error the video error is read; if that key is missing too,
                // the JSONException falls through to the generic message.
                Toast.makeText(this, errors.getJSONArray("video").getString(0), Toast.LENGTH_SHORT).show();
            }
        } catch (JSONException | IOException e) {
            Toast.makeText(this, R.string.message_upload_failed, Toast.LENGTH_SHORT).show();
        }
    }

    /** Keeps the clip in the drafts (in place of the draft it was opened from) and closes. */
    public void saveDraft() {
        clip.description = descriptionInput.getEditText().getText().toString();
        // Removing before adding gives an opened draft a new, higher id, so it sorts first in
        // DraftStore.list. For a new clip, id 0 removes nothing.
        DraftStore.instance.remove(clip.id);
        DraftStore.instance.add(clip);
        // Draft lists reload on this event, so the saved draft shows up.
        EventBus.getDefault().post(new ResetDraftsEvent());
        finish();
    }
}
