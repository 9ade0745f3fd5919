package app.base.core.handlers;

import android.view.View;

import id.karaoke.singing.activities.MainActivity;
import id.karaoke.singing.fragments.MessagesFragment;

/** The header's back button leaves the thread one step up the navigation stack. */
public final class BackClickListener implements View.OnClickListener {

    public final MessagesFragment fragment;

    public BackClickListener(MessagesFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        ((MainActivity) fragment.b1()).navigateUp();
    }
}
