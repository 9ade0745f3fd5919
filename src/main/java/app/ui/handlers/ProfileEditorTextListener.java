/*
 * Copies the text of each text-change event into the profile editor view model's redemption
 * address.
 */
package app.ui.handlers;

import android.text.Editable;

import id.karaoke.singing.fragments.ProfileEditorFragment;

import io.reactivex.rxjava3.functions.Consumer;

public final class ProfileEditorTextListener implements Consumer {
  public final ProfileEditorFragment fragment;

  public ProfileEditorTextListener(ProfileEditorFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public final void accept(Object obj) {
    f.r.a.c.a event = (f.r.a.c.a) obj;
    Editable editable = event.b;
    // Null editable text is stored as null, not as an empty string.
    fragment.viewModel.redemptionAddress = editable != null ? editable.toString() : null;
  }
}
