/*
 * Consumer that, on each emission, writes the string form of the item's b field into the editor
 * fragment's viewModel.youtube.
 */
package app.ui.handlers;

import id.karaoke.singing.fragments.ProfileEditorFragment;

import io.reactivex.rxjava3.functions.Consumer;

/** Stores the edited YouTube link. */
public final class YoutubeChangeAction implements Consumer {
    public final ProfileEditorFragment fragment;

    public YoutubeChangeAction(ProfileEditorFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void accept(Object object) {
        // Any item of another type throws ClassCastException here.
        fragment.viewModel.youtube = ((f.r.a.c.a) object).b.toString();
    }
}
