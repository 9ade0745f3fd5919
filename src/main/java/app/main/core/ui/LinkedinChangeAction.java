package app.main.core.ui;

import id.karaoke.singing.fragments.ProfileEditorFragment;

/** Stores the edited LinkedIn link. */
public final class LinkedinChangeAction implements j.b.a.e.b {
    public final ProfileEditorFragment fragment;

    public LinkedinChangeAction(ProfileEditorFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void a(Object object) {
        fragment.viewModel.linkedin = ((f.r.a.c.a) object).b.toString();
    }
}
