package karaoke.app.core.adapters;

import com.daasuu.gpuv.egl.filter.GlFilter;
import com.daasuu.gpuv.egl.filter.GlGrayScaleFilter;
import com.daasuu.gpuv.egl.filter.GlSepiaFilter;

/**
 * The filters a clip can be given; NONE leaves it as it is.
 */
public enum FilterType {
    NONE, GRAY_SCALE, SEPIA;

    /** The GL filter that draws this one. */
    public GlFilter createGlFilter() {
        return this == GRAY_SCALE ? new GlGrayScaleFilter() : this == SEPIA ? new GlSepiaFilter() : new GlFilter();
    }
}
