package karaoke.app.core.handlers;

import android.view.View;

import id.karaoke.singing.activities.MainActivity;
import id.karaoke.singing.data.models.Clip;
import id.karaoke.singing.fragments.ClipGridFragment;

/**
 * A tapped grid clip plays in the player, followed by the clips of the grid's params.
 */
public final class ClipItemClickListener implements View.OnClickListener {

    public final ClipGridFragment.ClipGridAdapter owner;
    public final Clip clip;

    public ClipItemClickListener(ClipGridFragment.ClipGridAdapter owner, Clip clip) {
        this.owner = owner;
        this.clip = clip;
    }

    @Override
    public final void onClick(View v) {
        ClipGridFragment fragment = owner.this$0;
        ((MainActivity) fragment.b1()).openClip(clip.id, fragment.params);
    }
}
