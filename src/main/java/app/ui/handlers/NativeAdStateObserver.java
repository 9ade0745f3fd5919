/*
 * Updates an ad page's views from its LoadState. The loading view shows only while loading, and
 * the error view is hidden on each change. A LOADED value makes fragment.nativeAd show itself in
 * the ad container.
 */
package app.ui.handlers;

import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.Observer;

import id.karaoke.singing.R;
import id.karaoke.singing.common.LoadState;

/**
 * Shows the ad page's loading view until its ad is in, then the ad.
 */
public final class NativeAdStateObserver implements Observer {

    public final NativeAdFragment fragment;
    public final View error;
    public final View loading;
    public final View view;

    public NativeAdStateObserver(NativeAdFragment fragment, View error, View loading, View view) {
        this.fragment = fragment;
        this.error = error;
        this.loading = loading;
        this.view = view;
    }

    @Override
    public void onChanged(Object value) {
        loading.setVisibility(value == LoadState.LOADING ? View.VISIBLE : View.GONE);
        error.setVisibility(View.GONE);
        if (value == LoadState.LOADED) {
            // This runs on each LOADED value, so the ad is shown again if LOADED arrives twice.
            fragment.nativeAd.show((ViewGroup) view.findViewById(R.id.ad));
        }
    }
}
