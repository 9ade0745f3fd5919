package app.ui.handlers;

import android.view.View;

import app.ClipDestination;
import id.karaoke.singing.activities.MainActivity;

/**
 * click listener that sends the shown clip to MainActivity's navigator
 */
public final class MainActivityOpenClickListener implements View.OnClickListener {

    public final ClipFragment fragment;

    /**
     * constructor for MainActivityOpenClickListener
     * @param fragment object of ClipFragment
     */
    public MainActivityOpenClickListener(ClipFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * onClick functionality for MainActivityOpenClickListener
     * @param v object of View
     */
    @Override
    public final void onClick(View v) {
        MainActivity activity = (MainActivity) fragment.b1();
        // The id is read at click time, so a clip assigned to the fragment after construction is
        // the one opened.
        int clipId = fragment.clip.id;
        // The second ClipDestination argument is always null here.
        ClipDestination destination = new ClipDestination(clipId, null);
        activity.getNavController().navigate(destination);
    }
}
