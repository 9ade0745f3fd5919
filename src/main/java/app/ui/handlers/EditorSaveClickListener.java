/*
 * Turns the profile editor's view model into a multipart profile update when the save button is
 * clicked. The text fields go out as a map of named parts, and the photo, if one was cropped, goes
 * as a separate file part. ProfileUpdateCallback handles the answer.
 */
package app.ui.handlers;

import android.text.TextUtils;
import android.view.View;

import id.karaoke.singing.MainApplication;
import id.karaoke.singing.data.api.ThreadApi;
import id.karaoke.singing.fragments.ProfileEditorFragment;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * Sends the edited fields (a null one as empty) and the cropped photo, if any, to the server.
 */
public final class EditorSaveClickListener implements View.OnClickListener {
    public final ProfileEditorFragment fragment;

    public EditorSaveClickListener(ProfileEditorFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        ProfileEditorFragment.ProfileEditorViewModel m = fragment.viewModel;
        // keys and values are parallel arrays, and each index pairs a form field name with its
        // view model value. For example, index 5 sends m.redemptionMode as redemption_mode, so
        // both arrays must change together.
        String[] keys = {"name", "username", "email", "phone", "bio", "redemption_mode", "redemption_address",
                "facebook", "instagram", "linkedin", "snapchat", "tiktok", "twitter", "youtube"};
        String[] values = {m.name, m.username, m.email, m.phone, m.bio, m.redemptionMode, m.redemptionAddress,
                m.facebook, m.instagram, m.linkedin, m.snapchat, m.tiktok, m.twitter, m.youtube};
        Map<String, RequestBody> fields = new HashMap<>();
        for (int i = 0; i < keys.length; i++) {
            // A null value is sent as an empty part, so every key is present in the request.
            fields.put(keys[i], RequestBody.create(values[i] == null ? "" : values[i], null));
        }
        MultipartBody.Part photo = null;
        // TextUtils.isEmpty is true for null and for an empty path, so photo stays null unless a
        // path was stored.
        if (!TextUtils.isEmpty(m.photoPath)) {
            File file = new File(m.photoPath);
            photo = MultipartBody.Part.createFormData("photo", file.getName(), RequestBody.create(file, null));
        }
        // The photo part may be null here, in which case only the fields are sent.
        MainApplication.container.a(ThreadApi.class).updateProfile(fields, photo).enqueue(new ProfileUpdateCallback(fragment));
    }
}
