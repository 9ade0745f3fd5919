package app.ui.handlers;

import id.karaoke.singing.fragments.ProfileEditorFragment;

/** Stores the edited YouTube link. */
public final class YoutubeChangeAction implements j.b.a.e.b {
    public final ProfileEditorFragment fragment;

    public YoutubeChangeAction(ProfileEditorFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void a(Object object) {
        fragment.viewModel.youtube = ((f.r.a.c.a) object).b.toString();
    }
}
