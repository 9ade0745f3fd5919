/*
 * Click listener that navigates from DiscoverFragment to the action_show_search destination. It
 * wraps that action id in a d.x.a and passes it to the host MainActivity's NavController. b1()
 * must return a MainActivity, or the cast throws.
 */
package app.ui.handlers;

import android.view.View;

import id.karaoke.singing.R;
import id.karaoke.singing.activities.MainActivity;
import id.karaoke.singing.fragments.DiscoverFragment;

public final class SearchClickListener
implements View.OnClickListener {
    public final DiscoverFragment fragment;

    public SearchClickListener(DiscoverFragment discoverFragment) {
        this.fragment = discoverFragment;
    }

    @Override
    public final void onClick(View view) {
        MainActivity activity = (MainActivity)this.fragment.b1();
        d.x.a action = new d.x.a(R.id.action_show_search);
        activity.getNavController().e(action);
    }
}
