/*
 * Input listener that posts each submitted text to the fragment's thread via sendMessage, handing
 * the response to MessagesWithdrawCallback.
 */
package app.base.core.handlers;

import com.stfalcon.chatkit.messages.MessageInput;

import app.ui.handlers.MessagesWithdrawCallback;

import id.karaoke.singing.MainApplication;
import id.karaoke.singing.data.api.ThreadApi;
import id.karaoke.singing.fragments.MessagesFragment;

/** Sends the typed text to the thread; the input is cleared. */
public final class MessageInputListener implements MessageInput.InputListener {

    public final MessagesFragment fragment;

    public MessageInputListener(MessagesFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final boolean onSubmit(CharSequence input) {
        MainApplication.container.a(ThreadApi.class).sendMessage(fragment.threadId, input.toString())
                .enqueue(new MessagesWithdrawCallback(fragment));
        // Returning true tells the chatkit input to clear itself; this happens at once, before the
        // send completes and even if it later fails.
        return true;
    }
}
