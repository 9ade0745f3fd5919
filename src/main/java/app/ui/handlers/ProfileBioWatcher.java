package app.ui.handlers;

import android.text.Editable;

import id.karaoke.singing.fragments.ProfileEditorFragment;

public final class ProfileBioWatcher
implements j.b.a.e.b {
    public final ProfileEditorFragment fragment;

    public ProfileBioWatcher(ProfileEditorFragment profileEditorFragment) {
        this.fragment = profileEditorFragment;
    }

    /**
     * Copies the edited bio into the view model. A null Editable stores null, not an empty string.
     */
    @Override
    public final void a(Object object) {
        ProfileEditorFragment profileEditorFragment = this.fragment;
        f.r.a.c.a event = (f.r.a.c.a)object;
        Editable editable = event.b;
        profileEditorFragment.viewModel.bio = editable != null ? event.b.toString() : null;
    }
}
