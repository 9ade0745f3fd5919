package app.ui.handlers;

import android.content.DialogInterface;

import id.karaoke.singing.MainApplication;
import id.karaoke.singing.data.api.ThreadApi;
import id.karaoke.singing.data.models.Thread;
import id.karaoke.singing.fragments.MessagesFragment;

import u.a0;
import u.d_2;
import u.f_2;

/** "Yes" in the block prompt: blocks or unblocks the other user, then reloads the thread. */
public final class ConfirmBlockListener implements DialogInterface.OnClickListener, f_2<Void> {

    public final MessagesFragment fragment;

    public ConfirmBlockListener(MessagesFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        Thread thread = fragment.viewModel.threadData.d();
        ThreadApi api = MainApplication.container.a(ThreadApi.class);
        (thread.user.blocked ? api.unblock(thread.user.id) : api.block(thread.user.id)).T(this);
    }

    @Override
    public final void a(d_2<Void> call, Throwable t) {
    }

    @Override
    public final void b(d_2<Void> call, a0<Void> response) {
        fragment.loadThread();
    }
}
