/*
 * When its action a() fires, reads the terms-of-use link from the string resources at that moment
 * and starts an ACTION_VIEW intent for it from the About fragment.
 */
package karaoke.app.core.handlers;

import android.content.Intent;
import android.net.Uri;

import id.karaoke.singing.R;
import id.karaoke.singing.fragments.AboutChildFragment;

/** Opens the terms of use in whatever app handles VIEW. */
public final class TermsOfUseAction implements f.g.a.e.c_2 {
    public final AboutChildFragment fragment;

    public TermsOfUseAction(AboutChildFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void a() {
        fragment.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(fragment.getString(R.string.link_terms_of_use))));
    }
}
