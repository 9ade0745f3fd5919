/*
 * When a banner ad finishes loading, its view is placed inside the root's banner LinearLayout.
 */
package app.ui.handlers;

import android.view.View;
import android.widget.LinearLayout;

import id.karaoke.singing.R;
import id.karaoke.singing.fragments.ClipGridFragment;

import id.karaoke.singing.ads.BannerAd;

public final class BannerViewListener
implements BannerAd.LoadListener {
    public final View root;

    public BannerViewListener(View view) {
        this.root = view;
    }

    @Override
    public final void onLoaded(View view) {
        View rootView = this.root;
        int defaultValue = ClipGridFragment.DEFAULT_VALUE;
        LinearLayout linearLayout = rootView.findViewById(R.id.banner);
        // Clearing first means a repeated load replaces the earlier banner instead of stacking a
        // second one beside it.
        linearLayout.removeAllViews();
        linearLayout.addView(view);
    }
}
