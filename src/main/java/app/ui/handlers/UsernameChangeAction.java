/*
 * Consumer that, on each emission, writes the string form of the item's b field into the editor
 * fragment's viewModel.username.
 */
package app.ui.handlers;

import id.karaoke.singing.fragments.ProfileEditorFragment;

import io.reactivex.rxjava3.functions.Consumer;

/** Stores the edited username. */
public final class UsernameChangeAction implements Consumer {
    public final ProfileEditorFragment fragment;

    public UsernameChangeAction(ProfileEditorFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void accept(Object object) {
        // Any item of another type throws ClassCastException here.
        fragment.viewModel.username = ((f.r.a.c.a) object).b.toString();
    }
}
