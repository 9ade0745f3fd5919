package app.ui.handlers;

import id.karaoke.singing.fragments.ProfileEditorFragment;

/** Stores the edited phone number. */
public final class PhoneChangeAction implements j.b.a.e.b {
    public final ProfileEditorFragment fragment;

    public PhoneChangeAction(ProfileEditorFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void a(Object object) {
        fragment.viewModel.phone = ((f.r.a.c.a) object).b.toString();
    }
}
