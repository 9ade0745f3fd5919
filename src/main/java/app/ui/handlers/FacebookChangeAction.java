/*
 * Copies each emitted edit of the Facebook field into the editor's view model, where
 * EditorSaveClickListener reads it when saving.
 */
package app.ui.handlers;

import id.karaoke.singing.fragments.ProfileEditorFragment;

import io.reactivex.rxjava3.functions.Consumer;

/** Stores the edited Facebook link. */
public final class FacebookChangeAction implements Consumer {
    public final ProfileEditorFragment fragment;

    public FacebookChangeAction(ProfileEditorFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void accept(Object object) {
        // The event's b is turned into a String and replaces the old value.
        fragment.viewModel.facebook = ((f.r.a.c.a) object).b.toString();
    }
}
