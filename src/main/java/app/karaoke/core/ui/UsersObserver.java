package app.karaoke.core.ui;

import id.karaoke.singing.fragments.FollowersFragment;

/** Hands each page list of users to the adapter. */
public final class UsersObserver implements d.r.r_2 {

    public final FollowersFragment.UserAdapter adapter;

    public UsersObserver(FollowersFragment.UserAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public final void a(Object value) {
        adapter.c.d((d.y.j_2) value);
    }
}
