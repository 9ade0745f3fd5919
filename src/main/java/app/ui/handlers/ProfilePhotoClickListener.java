package app.ui.handlers;

import android.view.View;

import id.karaoke.singing.R;
import id.karaoke.singing.activities.MainActivity;
import id.karaoke.singing.fragments.ProfileFragment;

/**
 * On the own profile the photo opens the profile editor, where it is changed.
 */
public final class ProfilePhotoClickListener implements View.OnClickListener {
    public final ProfileFragment fragment;

    public ProfilePhotoClickListener(ProfileFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        if (fragment.userId == null) {
            ((MainActivity) fragment.b1()).navigateToDestination(R.id.profileEditorFragment, null);
        }
    }
}
