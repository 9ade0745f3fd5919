// Stand-in for GPUVideo's GlSepiaFilter (no GPU here).
package com.daasuu.gpuv.egl.filter;

public class GlSepiaFilter extends GlFilter {
}
