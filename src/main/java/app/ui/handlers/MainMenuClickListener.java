/*
 * Click listener for MainMenuFragment that opens the login sheet on its host. b1() must return a
 * MainActivity, or the cast throws.
 */
package app.ui.handlers;

import android.view.View;

import id.karaoke.singing.activities.MainActivity;

public final class MainMenuClickListener
implements View.OnClickListener {
    public final MainMenuFragment fragment;

    public MainMenuClickListener(MainMenuFragment mainMenuFragment) {
        this.fragment = mainMenuFragment;
    }

    @Override
    public final void onClick(View view) {
        ((MainActivity)this.fragment.b1()).showLoginSheet();
    }
}
