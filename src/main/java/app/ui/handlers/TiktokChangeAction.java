package app.ui.handlers;

import id.karaoke.singing.fragments.ProfileEditorFragment;

/** Stores the edited TikTok link. */
public final class TiktokChangeAction implements j.b.a.e.b {
    public final ProfileEditorFragment fragment;

    public TiktokChangeAction(ProfileEditorFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void a(Object object) {
        fragment.viewModel.tiktok = ((f.r.a.c.a) object).b.toString();
    }
}
