package app.ui.handlers;

import android.view.View;

import id.karaoke.singing.activities.MainActivity;
import id.karaoke.singing.fragments.ProfileEditorFragment;

public final class ProfileBackClickListener2
implements View.OnClickListener {
    public final ProfileEditorFragment fragment;

    public ProfileBackClickListener2(ProfileEditorFragment profileEditorFragment) {
        this.fragment = profileEditorFragment;
    }

    /**
     * The host must be a MainActivity. Leaving the profile editor goes one step up the navigation
     * stack.
     */
    @Override
    public final void onClick(View view) {
        ((MainActivity)this.fragment.b1()).navigateUp();
    }
}
