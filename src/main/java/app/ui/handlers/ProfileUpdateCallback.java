/*
 * Handles the answer to a profile update sent by EditorSaveClickListener.
 */
package app.ui.handlers;

import android.widget.Toast;

import id.karaoke.singing.R;
import id.karaoke.singing.activities.MainActivity;
import id.karaoke.singing.data.models.User;
import id.karaoke.singing.data.models.Wrappers;
import id.karaoke.singing.fragments.ProfileEditorFragment;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Saved: closes the editor and has the profile reload. 422: shows the field errors.
 */
public final class ProfileUpdateCallback implements Callback<Wrappers.Single<User>> {
    public final ProfileEditorFragment fragment;

    public ProfileUpdateCallback(ProfileEditorFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onFailure(Call<Wrappers.Single<User>> call, Throwable t) {
        // onFailure covers a request that got no usable answer, so the message shown is the
        // internet error.
        Toast.makeText(fragment.d1(), R.string.error_internet, Toast.LENGTH_SHORT).show();
    }

    @Override
    public final void onResponse(Call<Wrappers.Single<User>> call, Response<Wrappers.Single<User>> response) {
        try {
            if (response.isSuccessful()) {
                // The refresh flag is set before leaving the editor, so the screen below already
                // finds it set.
                fragment.mainViewModel.isRefreshing = true;
                ((MainActivity) fragment.b1()).navigateUp();
            } else {
                // A failed answer's error body is parsed as a JSON object and handed to showErrors
                // for the field messages, for example on a 422 with field errors.
                ProfileEditorFragment.showErrors(fragment, new JSONObject(response.errorBody().string()));
            }
        } catch (Exception e) {
            // Any exception, such as an error body that is missing or not JSON, ends in the
            // unknown error toast.
            Toast.makeText(fragment.d1(), R.string.error_unknown, Toast.LENGTH_SHORT).show();
        }
    }
}
