/*
 * Stateless dialog button listener that cancels its dialog. The single INSTANCE is shared by the
 * block and delete confirmation prompts.
 */
package app.ui.handlers;

import android.content.DialogInterface;

import id.karaoke.singing.fragments.MessagesFragment;

public final class CancelDialogListener
implements DialogInterface.OnClickListener {
    public static final CancelDialogListener INSTANCE = new CancelDialogListener();

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        int defaultId = MessagesFragment.DEFAULT_ID;
        dialogInterface.cancel();
    }
}
