package app.main.core.ui;

import id.karaoke.singing.fragments.ProfileEditorFragment;

/** Stores the edited email address. */
public final class EmailChangeAction implements j.b.a.e.b {
    public final ProfileEditorFragment fragment;

    public EmailChangeAction(ProfileEditorFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void a(Object object) {
        fragment.viewModel.email = ((f.r.a.c.a) object).b.toString();
    }
}
