/*
 * Opens the phone dialer with a given number filled in; the fragment starts the activity when a()
 * is invoked.
 */
package app.ui.handlers;

import android.content.Intent;
import android.net.Uri;

import id.karaoke.singing.fragments.AboutChildFragment;

public final class DialPhoneAction implements f.g.a.e.c_2 {
  public final AboutChildFragment fragment;
  public final String phoneNumber;

  public DialPhoneAction(AboutChildFragment fragment, String phoneNumber) {
    this.fragment = fragment;
    this.phoneNumber = phoneNumber;
  }

  @Override
  public final void a() {
    // ACTION_DIAL only opens the dialer with the number shown, so the user still has to place the
    // call.
    Intent intent = new Intent("android.intent.action.DIAL");
    // The number is appended as given, for example "123" becomes "tel:123".
    intent.setData(Uri.parse("tel:" + phoneNumber));
    fragment.startActivity(intent);
  }
}
