/*
 * Sets up a clip page's bottom sheet with a download row, a delete row shown only for the viewer's
 * own clip, and a close row. The page field must be set before V0 runs, since V0 reads page.clip
 * and its user.
 */
package app.ui.handlers;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import id.karaoke.singing.R;
import id.karaoke.singing.activities.MainActivity;

/**
 * The options sheet of a clip page: download, delete (own clips only) and close.
 */
public class OptionsDialogFragment extends BottomSheetDialogFragment {

    public ClipFragment page;

    @Override
    public View E0(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.sheet_clip_options, container, false);
    }

    @Override
    public void V0(View view, Bundle savedInstanceState) {
        // The download and delete rows both call r1(false, false) before handing off to the page.
        view.findViewById(R.id.download).setOnClickListener(v -> {
            r1(false, false);
            ((MainActivity) page.b1()).downloadClip(page.clip, false);
        });
        View delete = view.findViewById(R.id.delete);
        delete.setVisibility(page.clip.user.me ? View.VISIBLE : View.GONE);
        // The delete listener is made once and wrapped, so the delete work stays in
        // DeleteClipClickListener.
        DeleteClipClickListener deleteListener = new DeleteClipClickListener(page);
        delete.setOnClickListener(v -> {
            r1(false, false);
            deleteListener.onClick(v);
        });
        view.findViewById(R.id.close).setOnClickListener(new DismissClickListener(this));
    }
}
