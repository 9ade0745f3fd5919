// Stand-in for GPUVideo's GPUPlayerRenderer: w the player, its filter.
package com.daasuu.gpuv.player;

import com.daasuu.gpuv.egl.filter.GlFilter;

public class GPUPlayerRenderer {
    public f.n.b.b.w0 w;
    public GlFilter filter;
}
