/*
 * Sets each profile tab's title from its position.
 */
package app.ui.handlers;

import com.google.android.material.tabs.TabLayout;

import id.karaoke.singing.R;
import id.karaoke.singing.fragments.ProfileFragment;

/**
 * Names the profile's tabs: clips, liked, saved, drafts.
 */
public final class TabConfigurator implements f.n.b.f.b0.c_2.b {
    public final ProfileFragment fragment;

    public TabConfigurator(ProfileFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void a(TabLayout.Tab tab, int position) {
        // position indexes titles, so only 0 to 3 are valid. For example, position 2 gives
        // saved_label, and 4 would throw ArrayIndexOutOfBoundsException.
        int[] titles = {R.string.navigation_clips, R.string.liked_label, R.string.saved_label, R.string.drafts_label};
        tab.setText(titles[position]);
    }
}
