/*
 * Opens the privacy policy link in a viewer activity when a() is invoked.
 */
package app.ui.handlers;

import android.content.Intent;
import android.net.Uri;

import id.karaoke.singing.R;
import id.karaoke.singing.fragments.AboutChildFragment;

public final class PrivacyPolicyAction implements f.g.a.e.c_2 {
  public final AboutChildFragment fragment;

  public PrivacyPolicyAction(AboutChildFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public final void a() {
    Intent intent = new Intent("android.intent.action.VIEW");
    // The address comes from a string resource, so changing the link needs no code change.
    intent.setData(Uri.parse(fragment.getString(R.string.link_privacy_policy)));
    fragment.startActivity(intent);
  }
}
