package app.ui.handlers;

import android.view.View;

import androidx.fragment.app.Fragment;

import id.karaoke.singing.utils.AppHelpers;
import id.karaoke.singing.fragments.RequestVerificationFragment;

/**
 * class to manage on document picker button click listener
 */
public final class DocumentPickerClickListener implements View.OnClickListener {

    public final RequestVerificationFragment fragment;

    /**
     * Keeps the fragment that starts the picker and receives its result.
     */
    public DocumentPickerClickListener(RequestVerificationFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * onClick functionality for DocumentPickerClickListener
     * @param v object of View
     */
    @Override
    public final void onClick(View v) {
        Fragment fragment = this.fragment;
        String[] mimeTypes = {"application/pdf", "image/png", "image/jpeg"};
        // The picker result comes back tagged with request code 60603, offering only the three
        // listed MIME types.
        fragment.startActivityForResult(AppHelpers.openDocumentIntent(fragment.d1(), mimeTypes), 60603);
    }
}
