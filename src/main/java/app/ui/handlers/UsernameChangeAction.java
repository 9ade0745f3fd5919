package app.ui.handlers;

import id.karaoke.singing.fragments.ProfileEditorFragment;

/** Stores the edited username. */
public final class UsernameChangeAction implements j.b.a.e.b {
    public final ProfileEditorFragment fragment;

    public UsernameChangeAction(ProfileEditorFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void a(Object object) {
        fragment.viewModel.username = ((f.r.a.c.a) object).b.toString();
    }
}
