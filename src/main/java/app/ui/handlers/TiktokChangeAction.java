/*
 * Copies each emitted edit of the TikTok field into the editor's view model, where
 * EditorSaveClickListener reads it when saving.
 */
package app.ui.handlers;

import id.karaoke.singing.fragments.ProfileEditorFragment;

import io.reactivex.rxjava3.functions.Consumer;

/** Stores the edited TikTok link. */
public final class TiktokChangeAction implements Consumer {
    public final ProfileEditorFragment fragment;

    public TiktokChangeAction(ProfileEditorFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void accept(Object object) {
        // The event's b is turned into a String and replaces the old value.
        fragment.viewModel.tiktok = ((f.r.a.c.a) object).b.toString();
    }
}
