package app.ui.handlers;

import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;

import id.karaoke.singing.activities.UploadActivity;
import id.karaoke.singing.data.entities.Draft;

/**
 * class to manage upload draft button click functionality
 */
public final class UploadDraftClickListener implements View.OnClickListener {

    public final DraftsFragment.DraftsAdapter owner;
    public final Draft draft;

    /**
     * constructor for UploadDraftClickListener
     *
     * @param owner adapter that shows the draft
     * @param draft object of Draft
     */
    public UploadDraftClickListener(DraftsFragment.DraftsAdapter owner, Draft draft) {
        this.owner = owner;
        this.draft = draft;
    }

    /**
     * onClick functionality for UploadDraftClickListener
     *
     * @param v object of View
     */
    @Override
    public final void onClick(View v) {
        Fragment fragment = owner.this$0;
        Intent intent = new Intent(fragment.d1(), UploadActivity.class);
        // FLAG_ACTIVITY_NEW_TASK also allows the intent to be started from a context that is not
        // an activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // The Draft is sent whole as the "draft" extra, so it must stay Parcelable or Serializable
        // for this putExtra call.
        intent.putExtra("draft", draft);
        fragment.q1(intent);
    }
}
