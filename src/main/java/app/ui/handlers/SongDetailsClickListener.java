package app.ui.handlers;

import android.os.Bundle;
import android.view.View;

import id.karaoke.singing.activities.MainActivity;

/**
 * class to manage song details button click functionality
 */
public final class SongDetailsClickListener implements View.OnClickListener {

    public final ClipFragment fragment;

    /**
     * constructor for SongDetailsClickListener
     * @param fragment object of ClipFragment
     */
    public SongDetailsClickListener(ClipFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * onClick functionality for SongDetailsClickListener
     * @param v object of View
     */
    @Override
    public final void onClick(View v) {
        Bundle bundle = new Bundle();
        // clip.song must be non-null here. Its id goes under the "song" key, while the title is
        // passed to showSong separately.
        bundle.putInt("song", fragment.clip.song.id);
        ((MainActivity) fragment.b1()).showSong(fragment.clip.song.title, bundle);
    }
}
