package app.ui.handlers;

import id.karaoke.singing.fragments.ProfileEditorFragment;

/** Stores the edited Twitter link. */
public final class TwitterChangeAction implements j.b.a.e.b {
    public final ProfileEditorFragment fragment;

    public TwitterChangeAction(ProfileEditorFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void a(Object object) {
        fragment.viewModel.twitter = ((f.r.a.c.a) object).b.toString();
    }
}
