/*
 * On each click, starts an ACTION_VIEW intent for the ad's stored link from the given activity;
 * the string is parsed as a URI without any check.
 */
package karaoke.app.core.listeners;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

/**
 * Opens an ad's link in the browser.
 */
public class AdLinkClickListener implements View.OnClickListener {

    public final Activity activity;
    public final String link;

    public AdLinkClickListener(Activity activity, String link) {
        this.activity = activity;
        this.link = link;
    }

    @Override
    public void onClick(View view) {
        activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(link)));
    }
}
