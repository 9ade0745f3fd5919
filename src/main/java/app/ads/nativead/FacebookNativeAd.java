/*
 * Native ad placement; loading and layout come entirely from NativeAd.
 */
package app.ads.nativead;

import id.karaoke.singing.data.models.Advertisement;

public class FacebookNativeAd extends NativeAd {

    public FacebookNativeAd(Advertisement advertisement) {
        super(advertisement);
    }
}
