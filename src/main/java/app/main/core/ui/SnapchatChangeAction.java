package app.main.core.ui;

import id.karaoke.singing.fragments.ProfileEditorFragment;

/** Stores the edited Snapchat link. */
public final class SnapchatChangeAction implements j.b.a.e.b {
    public final ProfileEditorFragment fragment;

    public SnapchatChangeAction(ProfileEditorFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void a(Object object) {
        fragment.viewModel.snapchat = ((f.r.a.c.a) object).b.toString();
    }
}
