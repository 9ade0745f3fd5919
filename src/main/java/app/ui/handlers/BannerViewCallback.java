package app.ui.handlers;

import android.view.View;
import android.widget.LinearLayout;

import app.ads.Ads;
import id.karaoke.singing.R;

public final class BannerViewCallback implements Ads.BannerListener {
  public final View root;

  public BannerViewCallback(View root) {
    this.root = root;
  }

  @Override
  public final void onBannerLoaded(View view) {
    // Old views are removed first so each load leaves exactly one banner.
    LinearLayout banner = (LinearLayout) root.findViewById(R.id.banner);
    banner.removeAllViews();
    banner.addView(view);
  }
}
