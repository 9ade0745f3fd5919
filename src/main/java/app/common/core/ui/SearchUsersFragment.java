/*
 * Users tab of search: its factory pages results through ThreadApi.searchUsers, and each row shows
 * name and "@" username and opens that user's profile by id on tap.
 */
package app.common.core.ui;

import android.view.View;
import android.widget.TextView;

import app.data.SearchDataSource;
import app.ui.handlers.SearchFragment;

import id.karaoke.singing.MainApplication;
import id.karaoke.singing.activities.MainActivity;
import id.karaoke.singing.data.api.ThreadApi;
import id.karaoke.singing.data.models.User;

/**
 * The users tab of search; a row opens the user's profile.
 */
public class SearchUsersFragment extends SearchFragment {

    @Override
    public SearchDataSource.Factory factory() {
        // The method reference evaluates container.a immediately, binding one ThreadApi instance
        // per factory.
        return new SearchDataSource.Factory<>(MainApplication.container.a(ThreadApi.class)::searchUsers);
    }

    @Override
    public View.OnClickListener bind(Object item, TextView title, TextView subtitle) {
        User user = (User) item;
        title.setText(user.name);
        subtitle.setText("@" + user.username);
        return view -> ((MainActivity) b1()).openUserProfile(user.id);
    }
}
