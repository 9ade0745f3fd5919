/*
 * Passes the advertisement's network and unit to the ad network and hands the loaded view to the
 * listener. Each show call starts a new load.
 */
package id.karaoke.singing.ads;

import android.content.Context;

import ads.AdNetwork;

import id.karaoke.singing.data.models.Advertisement;

/**
 * A banner placement: loads its ad view from the ad network.
 */
public class BannerAd {

    public interface LoadListener {
        void onLoaded(android.view.View view);
    }

    public final Advertisement advertisement;

    public BannerAd(Advertisement advertisement) {
        this.advertisement = advertisement;
    }

    public void show(Context context, LoadListener listener) {
        AdNetwork.loadBanner(context, advertisement.network, advertisement.unit, listener::onLoaded);
    }
}
