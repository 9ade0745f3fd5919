/*
 * Native ad placement; the NativeAd constructor starts its load at creation.
 */
package app.ads.nativead;

import id.karaoke.singing.data.models.Advertisement;

public class MoPubNativeAd extends NativeAd {

    public MoPubNativeAd(Advertisement advertisement) {
        super(advertisement);
    }
}
