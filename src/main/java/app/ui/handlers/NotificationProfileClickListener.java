/*
 * Opens the profile of the user who triggered a notification when the profile control in that
 * notification's row is tapped, reaching MainActivity through the adapter's owning fragment.
 */
package app.ui.handlers;

import android.view.View;

import androidx.fragment.app.Fragment;

import id.karaoke.singing.activities.MainActivity;
import id.karaoke.singing.data.models.Notification;
import id.karaoke.singing.fragments.NotificationsFragment;

/**
 * class to manage notification profile button click listener
 */
public final class NotificationProfileClickListener implements View.OnClickListener {

    /**
     * The adapter's this$0 gives the hosting fragment, and the click casts that fragment's b1()
     * result to MainActivity.
     */
    public final NotificationsFragment.NotificationAdapter owner;
    public final Notification notification;

    public NotificationProfileClickListener(NotificationsFragment.NotificationAdapter owner, Notification notification) {
        this.owner = owner;
        this.notification = notification;
    }

    /**
     * onClick functionality for NotificationProfileClickListener
     * @param v object of View
     */
    @Override
    public final void onClick(View v) {
        Fragment fragment = owner.this$0;
        // The id is read at click time, so notification.user must be non-null by then.
        int userId = notification.user.id;
        ((MainActivity) fragment.b1()).openUserProfile(userId);
    }
}
