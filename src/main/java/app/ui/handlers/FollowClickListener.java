/*
 * Toggles following the shown profile's user. Logged-in users get the follow or unfollow request
 * sent at once, while the local user's follower count and followed flag flip and are republished
 * to the view model. Logged-out users get a toast.
 */
package app.ui.handlers;

import android.view.View;
import android.widget.Toast;

import id.karaoke.singing.data.api.ThreadApi;
import id.karaoke.singing.MainApplication;
import id.karaoke.singing.R;
import id.karaoke.singing.data.models.User;
import id.karaoke.singing.fragments.ProfileFragment;

public final class FollowClickListener implements View.OnClickListener {

    public final ProfileFragment fragment;

    public FollowClickListener(ProfileFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        if (this.fragment.mainViewModel.loggedIn) {
            User user = this.fragment.viewModel.user.d();
            if (user != null) {
                // The request is chosen from the followed flag before it is flipped below, so a
                // followed user is sent unfollow and vice versa.
                ThreadApi threadApi = MainApplication.container.a(ThreadApi.class);
                (user.followed ? threadApi.unfollow(user.id) : threadApi.follow(user.id)).enqueue(new FollowCallback(this.fragment));
                // Update the count right away instead of waiting for the server.
                int i = (user.followed ? -1 : 1) + user.followersCount;

                // Example: followed true with 10 followers sends unfollow, stores 9 and sets
                // followed to false; from false with 10 it stores 11.
                user.followersCount = i;
                user.followed = !user.followed;
                // The same User object is changed and pushed back, so observers redraw the count
                // and button from it.
                this.fragment.viewModel.user.i(user);
            }
        } else {
            Toast.makeText(this.fragment.d1(), R.string.login_required_message, Toast.LENGTH_SHORT).show();
        }
    }
}
