// Stand-in for ExoPlayer's DefaultTrackSelector (no decoding here).
package com.google.android.exoplayer2.trackselection;

import android.content.Context;

public class DefaultTrackSelector {
    public DefaultTrackSelector(Context context) {
    }
}
