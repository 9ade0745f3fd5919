/*
 * Clickable text span that, when tapped, passes its url to activity.openWebPage with null and
 * false as the other two arguments.
 */
package id.karaoke.singing.activities;

import android.text.style.ClickableSpan;
import android.view.View;

/**
 * A link in a text that opens its page.
 */
public class LinkSpan extends ClickableSpan {

    public final MainActivity activity;
    public final String url;

    public LinkSpan(MainActivity activity, String url) {
        this.activity = activity;
        this.url = url;
    }

    @Override
    public void onClick(View view) {
        activity.openWebPage(url, null, false);
    }
}
