package app.ui.handlers;

import android.view.View;

import androidx.lifecycle.Observer;

import id.karaoke.singing.common.LoadState;
import id.karaoke.singing.fragments.ProfileFragment;

/**
 * Shows the loading view while the profile loads.
 */
public final class ProfileLoadingObserver implements Observer {
    public final ProfileFragment fragment;
    public final View loading;

    public ProfileLoadingObserver(ProfileFragment fragment, View loading) {
        this.fragment = fragment;
        this.loading = loading;
    }

    @Override
    public final void onChanged(Object obj) {
        loading.setVisibility(obj == LoadState.LOADING ? View.VISIBLE : View.GONE);
    }
}
