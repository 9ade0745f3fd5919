// Stand-in for GPUVideo's GlGrayScaleFilter (no GPU here).
package com.daasuu.gpuv.egl.filter;

public class GlGrayScaleFilter extends GlFilter {
}
