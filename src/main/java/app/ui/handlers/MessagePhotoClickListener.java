package app.ui.handlers;

import android.view.View;

import androidx.fragment.app.Fragment;

import id.karaoke.singing.activities.MainActivity;
import id.karaoke.singing.data.models.Message;
import id.karaoke.singing.fragments.MessagesFragment;

/**
 * class to manage message photo click functionality
 */
public final class MessagePhotoClickListener implements View.OnClickListener {

    public final MessagesFragment.MessagesAdapter owner;
    public final Message message;

    /**
     * constructor for MessagePhotoClickListener
     *
     * @param owner adapter that shows the message
     * @param message object of Message
     *
     */
    public MessagePhotoClickListener(MessagesFragment.MessagesAdapter owner, Message message) {
        this.owner = owner;
        this.message = message;
    }

    /**
     * onClick functionality for MessagePhotoClickListener
     *
     * @param v object of View
     */
    @Override
    public final void onClick(View v) {
        Fragment fragment = owner.this$0;
        // message.user must be set, or this throws NullPointerException. The cast below throws
        // ClassCastException unless b1() returns a MainActivity.
        int userId = message.user.id;
        ((MainActivity) fragment.b1()).openUserProfile(userId);
    }
}
