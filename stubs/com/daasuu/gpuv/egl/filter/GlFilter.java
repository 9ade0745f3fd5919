// Stand-in for GPUVideo's GlFilter: a GPU filter applied to video frames (no GPU here).
package com.daasuu.gpuv.egl.filter;

public class GlFilter {
}
