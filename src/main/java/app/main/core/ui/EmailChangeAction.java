/*
 * Casts each received value to f.r.a.c.a and stores the String form of its b as the profile editor
 * view model's email, overwriting the earlier value.
 */
package app.main.core.ui;

import id.karaoke.singing.fragments.ProfileEditorFragment;

import io.reactivex.rxjava3.functions.Consumer;

/** Stores the edited email address. */
public final class EmailChangeAction implements Consumer {
    public final ProfileEditorFragment fragment;

    public EmailChangeAction(ProfileEditorFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void accept(Object object) {
        fragment.viewModel.email = ((f.r.a.c.a) object).b.toString();
    }
}
