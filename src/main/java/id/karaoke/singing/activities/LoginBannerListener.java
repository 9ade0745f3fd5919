/*
 * Banner load listener that places the loaded view inside the banner container found under the
 * login sheet.
 */
package id.karaoke.singing.activities;

import android.view.View;
import android.widget.LinearLayout;

import id.karaoke.singing.R;
import id.karaoke.singing.ads.BannerAd;

/**
 * Puts the loaded banner into the login sheet, replacing an earlier one.
 */
public class LoginBannerListener implements BannerAd.LoadListener {

    public final MainActivity activity;

    public LoginBannerListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onLoaded(View view) {
        LinearLayout banner = activity.findViewById(R.id.login_sheet).findViewById(R.id.banner);
        // Clearing first keeps at most one banner in the container when loads repeat.
        banner.removeAllViews();
        banner.addView(view);
    }
}
