package id.karaoke.singing.ads;

import android.app.Activity;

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

    public void show(Activity activity, LoadListener listener) {
        AdNetwork.loadBanner(activity, advertisement.network, advertisement.unit, listener::onLoaded);
    }
}
