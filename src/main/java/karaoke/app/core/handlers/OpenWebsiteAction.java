/*
 * When its action a() fires, starts an ACTION_VIEW intent for the stored website string from the
 * About fragment.
 */
package karaoke.app.core.handlers;

import android.content.Intent;
import android.net.Uri;

import id.karaoke.singing.fragments.AboutChildFragment;

/** Opens the support website in whatever app handles VIEW. */
public final class OpenWebsiteAction implements f.g.a.e.c_2 {
    public final AboutChildFragment fragment;
    public final String website;

    public OpenWebsiteAction(AboutChildFragment fragment, String website) {
        this.fragment = fragment;
        this.website = website;
    }

    @Override
    public final void a() {
        // Uri.parse does not validate the string; the system picks the app that handles the
        // resulting URI.
        fragment.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(website)));
    }
}
