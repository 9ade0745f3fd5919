/*
 * Handles both steps of deleting one message. The view click sets up a confirmation with this same
 * object as the yes listener and CancelDialogListener for cancel; the DialogInterface click then
 * sends deleteMessage for the message and hands the response to MessagesLoadCallback with the
 * adapter's outer object.
 */
package app.base.core.handlers;

import android.content.DialogInterface;
import android.view.View;

import app.ui.handlers.CancelDialogListener;
import app.ui.handlers.MessagesLoadCallback;

import id.karaoke.singing.MainApplication;
import id.karaoke.singing.R;
import id.karaoke.singing.data.api.ThreadApi;
import id.karaoke.singing.data.models.Message;
import id.karaoke.singing.fragments.MessagesFragment;

/** An own message's delete button asks to confirm; "yes" deletes the message on the server. */
public final class DeleteMessageClickListener implements View.OnClickListener, DialogInterface.OnClickListener {

    public final MessagesFragment.MessagesAdapter owner;
    public final Message message;

    public DeleteMessageClickListener(MessagesFragment.MessagesAdapter owner, Message message) {
        this.owner = owner;
        this.message = message;
    }

    @Override
    public final void onClick(View view) {
        // Passing this next to yes_button is what routes that button to the DialogInterface
        // callback below.
        new f.n.b.f.o.b(owner.this$0.d1()).h(R.string.confirmation_delete_message)
                .i(R.string.cancel_button, CancelDialogListener.INSTANCE).j(R.string.yes_button, this).g();
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // which is not checked, so the deletion runs for any button reporting to this listener;
        // here only the yes button is given it.
        MainApplication.container.a(ThreadApi.class).deleteMessage(message.id)
                .enqueue(new MessagesLoadCallback(owner.this$0));
    }
}
