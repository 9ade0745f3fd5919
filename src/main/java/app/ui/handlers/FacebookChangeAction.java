package app.ui.handlers;

import id.karaoke.singing.fragments.ProfileEditorFragment;

/** Stores the edited Facebook link. */
public final class FacebookChangeAction implements j.b.a.e.b {
    public final ProfileEditorFragment fragment;

    public FacebookChangeAction(ProfileEditorFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void a(Object object) {
        fragment.viewModel.facebook = ((f.r.a.c.a) object).b.toString();
    }
}
