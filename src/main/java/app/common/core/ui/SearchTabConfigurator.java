package app.common.core.ui;

import com.google.android.material.tabs.TabLayout;

import id.karaoke.singing.R;

/**
 * Names the search tabs after their pages: songs, then users.
 */
public final class SearchTabConfigurator implements f.n.b.f.b0.c_2.b {
    public static final SearchTabConfigurator INSTANCE = new SearchTabConfigurator();

    @Override
    public final void a(TabLayout.Tab tab, int position) {
        tab.setText(position == 1 ? R.string.search_users : R.string.songs_label);
    }
}
