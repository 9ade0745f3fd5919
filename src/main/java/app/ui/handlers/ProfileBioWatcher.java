/*
 * Copies the Editable in field b of each text-change event into the ProfileEditorFragment view
 * model's bio. The value is stored as a String, or as null when the event carries no Editable.
 */
package app.ui.handlers;

import android.text.Editable;

import id.karaoke.singing.fragments.ProfileEditorFragment;

import io.reactivex.rxjava3.functions.Consumer;

public final class ProfileBioWatcher
implements Consumer {
    public final ProfileEditorFragment fragment;

    public ProfileBioWatcher(ProfileEditorFragment profileEditorFragment) {
        this.fragment = profileEditorFragment;
    }

    @Override
    public final void accept(Object object) {
        ProfileEditorFragment profileEditorFragment = this.fragment;
        f.r.a.c.a event = (f.r.a.c.a)object;
        Editable editable = event.b;
        // toString() stores a snapshot of the text, not the Editable itself, so later edits do not
        // silently change the stored bio.
        profileEditorFragment.viewModel.bio = editable != null ? event.b.toString() : null;
    }
}
