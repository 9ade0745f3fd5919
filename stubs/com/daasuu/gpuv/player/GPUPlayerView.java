// Stand-in for GPUVideo's GPUPlayerView: a player's video through a GL filter (nothing drawn).
package com.daasuu.gpuv.player;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.daasuu.gpuv.egl.filter.GlFilter;

public class GPUPlayerView extends FrameLayout {
    public final GPUPlayerRenderer a = new GPUPlayerRenderer();
    public f.n.b.b.w0 b;

    public GPUPlayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public GPUPlayerView setGlFilter(GlFilter filter) {
        a.filter = filter;
        return this;
    }

    public void onResume() {
    }

    public void onPause() {
    }
}
