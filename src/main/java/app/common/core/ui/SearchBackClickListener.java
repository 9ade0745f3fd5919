package app.common.core.ui;

import android.view.View;

import id.karaoke.singing.activities.MainActivity;
import id.karaoke.singing.fragments.SearchFragment;

/**
 * Leaves search.
 */
public final class SearchBackClickListener implements View.OnClickListener {
    public final SearchFragment fragment;

    public SearchBackClickListener(SearchFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        ((MainActivity) fragment.b1()).navigateUp();
    }
}
