/*
 * Click handler that asks for confirmation before blocking or unblocking the user of the thread
 * held by the MessagesFragment's view model. The yes button hands off to ConfirmBlockListener.
 */
package app.ui.handlers;

import android.view.View;

import id.karaoke.singing.R;
import id.karaoke.singing.fragments.MessagesFragment;

public final class BlockUserClickListener
implements View.OnClickListener {
    public final MessagesFragment fragment;

    public BlockUserClickListener(MessagesFragment messagesFragment) {
        this.fragment = messagesFragment;
    }

    @Override
    public final void onClick(View view) {
        MessagesFragment messagesFragment = this.fragment;
        id.karaoke.singing.data.models.Thread thread = messagesFragment.viewModel.threadData.d();
        // When threadData.d() returns null, the click does nothing.
        if (thread != null) {
            f.n.b.f.o.b builder = new f.n.b.f.o.b(messagesFragment.d1());
            // The prompt follows the current state: a user already marked blocked gets the unblock
            // confirmation, and any other user gets the block one.
            builder.h(thread.user.blocked ? R.string.confirmation_unblock_user : R.string.confirmation_block_user);
            builder.i(R.string.cancel_button, CancelDialogListener.INSTANCE);
            builder.j(R.string.yes_button, new ConfirmBlockListener(messagesFragment));
            builder.g();
        }
    }
}
