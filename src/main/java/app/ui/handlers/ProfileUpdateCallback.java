package app.ui.handlers;

import android.widget.Toast;

import id.karaoke.singing.R;
import id.karaoke.singing.activities.MainActivity;
import id.karaoke.singing.data.models.User;
import id.karaoke.singing.data.models.Wrappers;
import id.karaoke.singing.fragments.ProfileEditorFragment;

import org.json.JSONObject;

/**
 * Saved: closes the editor and has the profile reload. 422: shows the field errors.
 */
public final class ProfileUpdateCallback implements u.f_2<Wrappers.Single<User>> {
    public final ProfileEditorFragment fragment;

    public ProfileUpdateCallback(ProfileEditorFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void a(u.d_2<Wrappers.Single<User>> call, Throwable t) {
        Toast.makeText(fragment.d1(), R.string.error_internet, Toast.LENGTH_SHORT).show();
    }

    @Override
    public final void b(u.d_2<Wrappers.Single<User>> call, u.a0<Wrappers.Single<User>> response) {
        try {
            if (response.a()) {
                fragment.mainViewModel.isRefreshing = true;
                ((MainActivity) fragment.b1()).navigateUp();
            } else {
                ProfileEditorFragment.showErrors(fragment, new JSONObject(response.c.f()));
            }
        } catch (Exception e) {
            Toast.makeText(fragment.d1(), R.string.error_unknown, Toast.LENGTH_SHORT).show();
        }
    }
}
