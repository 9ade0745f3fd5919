package karaoke.app.core.handlers;

import com.stfalcon.chatkit.messages.MessageInput;

import id.karaoke.singing.activities.MainActivity;
import id.karaoke.singing.fragments.CommentsFragment;

/**
 * Send: posts the text as a comment, or opens the login sheet when signed out (the text stays).
 */
public final class CommentInputListener implements MessageInput.InputListener {

    public final CommentsFragment fragment;

    public CommentInputListener(CommentsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final boolean onSubmit(CharSequence input) {
        if (!fragment.activityViewModel.loggedIn) {
            ((MainActivity) fragment.b1()).showLoginSheet();
            return false;
        }
        fragment.postComment(input.toString());
        return true;
    }
}
