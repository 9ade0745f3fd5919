package id.karaoke.singing.ads;

import android.app.Activity;
import android.content.Intent;

import id.karaoke.singing.activities.InterstitialAdActivity;
import id.karaoke.singing.data.models.Advertisement;

/**
 * An interstitial placement: the advertisement's image shown full screen with its link.
 */
public class InterstitialAd {

    public final Advertisement advertisement;

    public InterstitialAd(Advertisement advertisement) {
        this.advertisement = advertisement;
    }

    /** What opens the ad over activity, or null when the advertisement has no image. */
    public Runnable createShowAction(Activity activity) {
        if (advertisement.image == null) {
            return null;
        }
        return () -> activity.startActivity(new Intent(activity, InterstitialAdActivity.class)
                .putExtra("image", advertisement.image)
                .putExtra("link", advertisement.link));
    }
}
