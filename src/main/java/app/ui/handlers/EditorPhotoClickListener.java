package app.ui.handlers;

import android.view.View;

import com.theartofdev.edmodo.cropper.CropImage;

import id.karaoke.singing.fragments.ProfileEditorFragment;

/**
 * Opens the image cropper; the cropped photo comes back in the editor's onActivityResult.
 */
public final class EditorPhotoClickListener implements View.OnClickListener {
    public final ProfileEditorFragment fragment;

    public EditorPhotoClickListener(ProfileEditorFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        CropImage.activity().start(fragment.d1(), fragment);
    }
}
