package id.karaoke.singing.activities;

import android.view.View;

import id.karaoke.singing.common.LoadState;

/**
 * Shows the view only while loading.
 */
public class LoadingObserver implements d.r.r_2 {

    public final View view;

    public LoadingObserver(View view) {
        this.view = view;
    }

    @Override
    public void a(Object value) {
        view.setVisibility(value == LoadState.LOADING ? View.VISIBLE : View.GONE);
    }
}
