/*
 * Toggles the followers screen's empty text and spinner from the load state it observes, reading
 * the current user list from the fragment's view model at each change.
 */
package app.karaoke.core.ui;

import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.Observer;

import id.karaoke.singing.common.LoadState;
import id.karaoke.singing.fragments.FollowersFragment;

import java.util.List;

/**
 * Shows the spinner while loading, and the empty text once loaded with no users.
 */
public final class FollowersStateObserver implements Observer {
    public final FollowersFragment fragment;
    public final TextView empty;
    public final View loading;

    public FollowersStateObserver(FollowersFragment fragment, TextView empty, View loading) {
        this.fragment = fragment;
        this.empty = empty;
        this.loading = loading;
    }

    @Override
    public final void onChanged(Object state) {
        List users = fragment.viewModel.users.d();
        // A null list counts as empty; during LOADING the text stays hidden even with no users, so
        // it never shows beside the spinner.
        empty.setVisibility(state != LoadState.LOADING && (users == null || users.isEmpty()) ? View.VISIBLE : View.GONE);
        loading.setVisibility(state == LoadState.LOADING ? View.VISIBLE : View.GONE);
    }
}
