package app.ui.handlers;

import android.content.DialogInterface;

/**
 * "Yes" in the delete confirmation: deletes the page's clip.
 */
public final class ConfirmDeleteListener implements DialogInterface.OnClickListener {

    public final ClipFragment fragment;

    public ConfirmDeleteListener(ClipFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        fragment.deleteClip();
    }
}
