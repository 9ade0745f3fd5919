package app.ui.handlers;

import android.text.Editable;

import id.karaoke.singing.fragments.ProfileEditorFragment;

import io.reactivex.rxjava3.functions.Consumer;

/**
 * class to manage profile text watcher functionality
 */
public final class ProfileEditorTextWatcher implements Consumer {
    public final ProfileEditorFragment fragment;

    /**
     * constructor for ProfileEditorTextWatcher
     *
     * @param fragment object of ProfileEditorFragment
     */
    public ProfileEditorTextWatcher(ProfileEditorFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * stores the edited text in the profile form
     *
     * @param o text change event
     */
    @Override
    public final void accept(Object o) {
        f.r.a.c.a event = (f.r.a.c.a) o;
        Editable editable = event.b;
        // A null Editable stores null in bio rather than an empty string, so bio can end up null.
        fragment.viewModel.bio = editable != null ? editable.toString() : null;
    }
}
