/*
 * Native ad placement; its NativeAd constructor immediately starts loading the advertisement.
 */
package app.ads.nativead;

import id.karaoke.singing.data.models.Advertisement;

public class AdMobNativeAd extends NativeAd {

    public AdMobNativeAd(Advertisement advertisement) {
        super(advertisement);
    }
}
