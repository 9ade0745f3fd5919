package app;

import android.os.Bundle;

import androidx.navigation.NavDirections;

import id.karaoke.singing.R;

/**
 * Opens the player at one clip, followed by the clips that the params (such as sections) select.
 */
public class ClipDestination implements NavDirections {

    public final int clipId;
    public final Bundle params;

    public ClipDestination(int clipId, Bundle params) {
        this.clipId = clipId;
        this.params = params;
    }

    @Override
    public int getActionId() {
        return R.id.clipFragment;
    }

    @Override
    public Bundle getArguments() {
        Bundle arguments = new Bundle();
        arguments.putInt("first", clipId);
        arguments.putBundle("params", params);
        return arguments;
    }
}
