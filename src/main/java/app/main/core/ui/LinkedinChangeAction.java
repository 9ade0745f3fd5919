/*
 * Casts each received value to f.r.a.c.a and stores the String form of its b as the profile editor
 * view model's linkedin, overwriting the earlier value.
 */
package app.main.core.ui;

import id.karaoke.singing.fragments.ProfileEditorFragment;

import io.reactivex.rxjava3.functions.Consumer;

/** Stores the edited LinkedIn link. */
public final class LinkedinChangeAction implements Consumer {
    public final ProfileEditorFragment fragment;

    public LinkedinChangeAction(ProfileEditorFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void accept(Object object) {
        fragment.viewModel.linkedin = ((f.r.a.c.a) object).b.toString();
    }
}
