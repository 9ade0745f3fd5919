package app.ads.nativead;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.lifecycle.MutableLiveData;

import ads.AdNetwork;

import id.karaoke.singing.R;
import id.karaoke.singing.common.LoadState;
import id.karaoke.singing.data.models.Advertisement;

/**
 * A native ad placement: loads its ad from the network and lays it out in layout.
 */
public abstract class NativeAd {

    public final Advertisement advertisement;
    public final MutableLiveData<LoadState> state = new MutableLiveData<>(LoadState.LOADING);
    public int layout = R.layout.view_native_row;
    public AdNetwork.Ad ad;

    protected NativeAd(Advertisement advertisement) {
        this.advertisement = advertisement;
        AdNetwork.loadNative(advertisement.network, advertisement.unit, loaded -> {
            ad = loaded;
            state.i(LoadState.LOADED);
        });
    }

    /** Replaces the container's content with the loaded ad. */
    public void show(ViewGroup container) {
        View view = inflate(LayoutInflater.from(container.getContext()), container);
        container.removeAllViews();
        container.addView(view);
    }

    /** The loaded ad laid out for container, or null while it loads. */
    public View inflate(LayoutInflater inflater, ViewGroup container) {
        if (ad == null) {
            return null;
        }
        View view = inflater.inflate(layout, container, false);
        ((TextView) view.findViewById(R.id.headline)).setText(ad.headline);
        return view;
    }
}
