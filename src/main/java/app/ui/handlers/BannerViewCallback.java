/*
 * Places a freshly loaded banner ad view into the layout's banner container when the ad reports it
 * has loaded.
 */
package app.ui.handlers;

import android.view.View;
import android.widget.LinearLayout;

import id.karaoke.singing.R;
import id.karaoke.singing.ads.BannerAd;

public final class BannerViewCallback implements BannerAd.LoadListener {
  public final View root;

  public BannerViewCallback(View root) {
    this.root = root;
  }

  @Override
  public final void onLoaded(View view) {
    LinearLayout banner = root.findViewById(R.id.banner);
    // Clearing first keeps one banner only, so a second load replaces the first instead of
    // stacking beside it.
    banner.removeAllViews();
    banner.addView(view);
  }
}
