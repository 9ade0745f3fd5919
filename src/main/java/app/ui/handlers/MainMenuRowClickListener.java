package app.ui.handlers;

import android.view.View;

import id.karaoke.singing.activities.MainActivity;

/**
 * A main menu row opens the destination whose id it has.
 */
public final class MainMenuRowClickListener implements View.OnClickListener {
    public final MainMenuFragment fragment;

    public MainMenuRowClickListener(MainMenuFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        ((MainActivity) fragment.b1()).navigateToDestination(view.getId(), new android.os.Bundle());
    }
}
