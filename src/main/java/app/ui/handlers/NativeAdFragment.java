/*
 * Shows one native advertisement as a pager page and drives the pager's auto-scroll timer. The ad
 * is built once from the "advertisement" parcelable and given a full-page layout for its network
 * type. The view step then either observes the ad's state or, with no ad, shows the error view at
 * once. The shared mainHandler and autoScrollTask pair is posted in R0 and in the no-ad path, and
 * cancelled in N0, so a pending scroll is dropped when N0 runs.
 */
package app.ui.handlers;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import app.ads.nativead.AdMobNativeAd;
import app.ads.nativead.FacebookNativeAd;
import app.ads.nativead.MoPubNativeAd;
import app.ads.nativead.NativeAd;
import app.common.PagerPage;
import app.util.AppUtils;
import id.karaoke.singing.R;
import id.karaoke.singing.data.models.Advertisement;

import java.util.concurrent.TimeUnit;

public class NativeAdFragment extends Fragment implements PagerPage {

    /**
     * Bound to the main looper so the posted task runs on the UI thread; removeCallbacks clears
     * only posts made through this handler.
     */
    public final Handler mainHandler = new Handler(Looper.getMainLooper());
    public final Runnable autoScrollTask = AutoScrollRunnable.INSTANCE;

    /**
     * Stays null when the arguments carry no advertisement, and V0 checks for that case.
     */
    public NativeAd nativeAd;

    @Override
    public void B0(Bundle savedInstanceState) {
        super.B0(savedInstanceState);

        Advertisement advertisement = c1().getParcelable("advertisement");
        if (advertisement != null) {
            nativeAd = AppUtils.createNativeAd(d1(), advertisement, 1);

            // Each instanceof check swaps in the full-page layout; an ad of any other type keeps
            // the layout createNativeAd gave it.
            if (nativeAd instanceof AdMobNativeAd) {
                ((AdMobNativeAd) nativeAd).layout = R.layout.view_native_admob_full;
            }
            if (nativeAd instanceof FacebookNativeAd) {
                ((FacebookNativeAd) nativeAd).layout = R.layout.view_native_facebook_full;
            }
            if (nativeAd instanceof MoPubNativeAd) {
                ((MoPubNativeAd) nativeAd).layout = R.layout.view_native_mopub_full;
            }
        }
    }

    @Override
    public View E0(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_native_ad, container, false);
    }

    @Override
    public void V0(View view, Bundle savedInstanceState) {
        View loading = view.findViewById(R.id.loading);
        View error = view.findViewById(R.id.error);

        if (nativeAd != null) {
            nativeAd.state.f(p0(), new NativeAdStateObserver(this, error, loading, view));
        } else {
            error.setVisibility(View.VISIBLE);
            loading.setVisibility(View.GONE);
            // Without an ad, the task is posted after one second (1000 ms), whatever the resource
            // flags that R0 checks.
            mainHandler.postDelayed(autoScrollTask, TimeUnit.SECONDS.toMillis(1));
        }
    }

    @Override
    public void N0() {
        super.N0();
        // Cancels any pending post of the task so it does not fire after this step.
        mainHandler.removeCallbacks(autoScrollTask);
    }

    @Override
    public void R0() {
        super.R0();

        // Both resource flags must be true. The delay resource is read as seconds, so a value of 5
        // posts the task after 5000 ms.
        boolean autoScrollEnabled = i0().getBoolean(R.bool.auto_scroll_enabled) && i0().getBoolean(R.bool.auto_scroll_ad_enabled);
        if (autoScrollEnabled) {
            int delay = i0().getInteger(R.integer.auto_scroll_ad_delay);
            mainHandler.postDelayed(autoScrollTask, TimeUnit.SECONDS.toMillis(delay));
        }
    }

    @Override
    public void onPageSelected(boolean selected) {
        // ignored
    }
}
