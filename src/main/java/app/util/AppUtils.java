package app.util;

import android.content.Context;

import app.ads.nativead.AdMobNativeAd;
import app.ads.nativead.FacebookNativeAd;
import app.ads.nativead.MoPubNativeAd;
import app.ads.nativead.NativeAd;

import id.karaoke.singing.data.models.Advertisement;

public class AppUtils {

    /** The native ad of the advertisement's network, or null for a network the app has no ads of. */
    public static NativeAd createNativeAd(Context context, Advertisement advertisement, int count) {
        switch (advertisement.network) {
            case "admob":
                return new AdMobNativeAd(advertisement);
            case "facebook":
                return new FacebookNativeAd(advertisement);
            case "mopub":
                return new MoPubNativeAd(advertisement);
            default:
                return null;
        }
    }
}
