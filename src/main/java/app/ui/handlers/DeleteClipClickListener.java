/*
 * Click handler for deleting a clip. A logged-in user gets a confirmation dialog whose yes button
 * hands off to ConfirmDeleteListener. Anyone not logged in is sent to the host MainActivity's
 * login sheet instead.
 */
package app.ui.handlers;

import android.view.View;

import id.karaoke.singing.R;
import id.karaoke.singing.activities.MainActivity;

public final class DeleteClipClickListener
implements View.OnClickListener {
    public final ClipFragment fragment;

    public DeleteClipClickListener(ClipFragment clipPlayerFragment) {
        this.fragment = clipPlayerFragment;
    }

    @Override
    public final void onClick(View view) {
        ClipFragment clipPlayerFragment = this.fragment;
        int loggedIn = clipPlayerFragment.mainViewModel.loggedIn ? 1 : 0;
        if (loggedIn != 0) {
            // The dialog is built on the context from d1(). Its cancel button uses the shared
            // CancelDialogListener, so choosing cancel only closes the dialog.
            f.n.b.f.o.b builder = new f.n.b.f.o.b(clipPlayerFragment.d1());
            builder.h(R.string.confirmation_delete_clip);
            builder.i(R.string.cancel_button, CancelDialogListener.INSTANCE);
            builder.j(R.string.yes_button, new ConfirmDeleteListener(clipPlayerFragment));
            builder.g();
        } else {
            ((MainActivity)clipPlayerFragment.b1()).showLoginSheet();
        }
    }
}
