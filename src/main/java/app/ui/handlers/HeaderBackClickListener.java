package app.ui.handlers;

import android.view.View;

import androidx.fragment.app.Fragment;

import id.karaoke.singing.activities.MainActivity;

public final class HeaderBackClickListener
implements View.OnClickListener {
    public final Fragment fragment;

    public HeaderBackClickListener(Fragment fragment) {
        this.fragment = fragment;
    }

    /**
     * The host must be a MainActivity. Leaving the screen goes one step up the navigation
     * stack.
     */
    @Override
    public final void onClick(View view) {
        ((MainActivity)this.fragment.b1()).navigateUp();
    }
}
