package app.main.core.ui;

import id.karaoke.singing.fragments.ProfileEditorFragment;

/** Stores the edited Instagram link. */
public final class InstagramChangeAction implements j.b.a.e.b {
    public final ProfileEditorFragment fragment;

    public InstagramChangeAction(ProfileEditorFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void a(Object object) {
        fragment.viewModel.instagram = ((f.r.a.c.a) object).b.toString();
    }
}
