package app.karaoke.core.ui;

import android.view.View;

import app.ui.handlers.FollowersCallback;

import id.karaoke.singing.MainApplication;
import id.karaoke.singing.data.api.ThreadApi;
import id.karaoke.singing.data.models.User;
import id.karaoke.singing.fragments.FollowersFragment;

import retrofit2.Call;

/** A user row's follow button follows that user on the server; the row then hides the button. */
public final class FollowClickListener implements View.OnClickListener {

    public final FollowersFragment.UserAdapter owner;
    public final User user;

    public FollowClickListener(FollowersFragment.UserAdapter owner, User user) {
        this.owner = owner;
        this.user = user;
    }

    @Override
    public final void onClick(View view) {
        // FollowersCallback takes any answer; the request's own body type does not matter to it.
        ((Call) MainApplication.container.a(ThreadApi.class).follow(user.id)).enqueue(new FollowersCallback(owner.this$0));
        user.followed = true;
        owner.notifyDataSetChanged();
    }
}
