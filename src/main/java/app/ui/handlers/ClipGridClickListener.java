/*
 * Click listener that makes the ClipGridFragment's host navigate up one step. The object returned
 * by b1() must be a MainActivity, or the cast throws.
 */
package app.ui.handlers;

import android.view.View;

import id.karaoke.singing.activities.MainActivity;
import id.karaoke.singing.fragments.ClipGridFragment;

public final class ClipGridClickListener
implements View.OnClickListener {
    public final ClipGridFragment fragment;

    public ClipGridClickListener(ClipGridFragment clipGridFragment) {
        this.fragment = clipGridFragment;
    }

    @Override
    public final void onClick(View view) {
        ((MainActivity)this.fragment.b1()).navigateUp();
    }
}
