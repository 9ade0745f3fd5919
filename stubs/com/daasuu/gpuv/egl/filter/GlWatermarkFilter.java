// Stand-in for GPUVideo's GlWatermarkFilter: a watermark image in a corner; nothing is drawn.
package com.daasuu.gpuv.egl.filter;

import android.graphics.Bitmap;

public class GlWatermarkFilter extends GlFilter {

    public enum Position { RIGHT_BOTTOM }

    public GlWatermarkFilter(Bitmap bitmap, Position position) {
    }
}
