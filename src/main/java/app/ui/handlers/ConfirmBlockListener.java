/*
 * Serves both as the dialog's click listener and as the Retrofit callback. A click reads the
 * current thread from the view model, sends unblock when the other user is already blocked and
 * block otherwise, and enqueues itself. Any server answer, success or error status, then reloads
 * the thread through loadThread.
 */
package app.ui.handlers;

import android.content.DialogInterface;

import id.karaoke.singing.MainApplication;
import id.karaoke.singing.data.api.ThreadApi;
import id.karaoke.singing.data.models.Thread;
import id.karaoke.singing.fragments.MessagesFragment;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;


/** "Yes" in the block prompt: blocks or unblocks the other user, then reloads the thread. */
public final class ConfirmBlockListener implements DialogInterface.OnClickListener, Callback<Void> {

    public final MessagesFragment fragment;

    public ConfirmBlockListener(MessagesFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        Thread thread = fragment.viewModel.threadData.d();
        ThreadApi api = MainApplication.container.a(ThreadApi.class);
        (thread.user.blocked ? api.unblock(thread.user.id) : api.block(thread.user.id)).enqueue(this);
    }

    /**
     * A network failure does nothing, so the thread is not reloaded.
     */
    @Override
    public final void onFailure(Call<Void> call, Throwable t) {
    }

    @Override
    public final void onResponse(Call<Void> call, Response<Void> response) {
        fragment.loadThread();
    }
}
