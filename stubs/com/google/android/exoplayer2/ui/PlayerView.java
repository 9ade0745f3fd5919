// Stand-in for ExoPlayer's PlayerView: the video surface a player is shown in (a plain dark frame here).
package com.google.android.exoplayer2.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class PlayerView extends FrameLayout {

    public PlayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setPlayer(f.n.b.b.w0 player) {
    }
}
