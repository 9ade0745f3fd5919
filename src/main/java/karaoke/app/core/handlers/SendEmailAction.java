/*
 * When its action a() fires, starts an ACTION_SENDTO intent whose mailto URI carries the stored
 * address, so that mail apps handle it.
 */
package karaoke.app.core.handlers;

import android.content.Intent;
import android.net.Uri;

import id.karaoke.singing.fragments.AboutChildFragment;

/** Opens an email to the support address in the mail app. */
public final class SendEmailAction implements f.g.a.e.c_2 {
    public final AboutChildFragment fragment;
    public final String email;

    public SendEmailAction(AboutChildFragment fragment, String email) {
        this.fragment = fragment;
        this.email = email;
    }

    @Override
    public final void a() {
        // The address is appended to "mailto:" exactly as stored, without encoding.
        fragment.startActivity(new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:" + email)));
    }
}
