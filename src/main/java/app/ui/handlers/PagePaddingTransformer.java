/*
 * ViewPager2 page transformer that shifts each page horizontally by a distance derived from start,
 * end and the page's position.
 */
package app.ui.handlers;

import android.view.View;

import androidx.viewpager2.widget.ViewPager2;

public final class PagePaddingTransformer
implements ViewPager2.g_2 {
    public final float start;
    public final float end;

    public PagePaddingTransformer(float start, float end) {
        this.start = start;
        this.end = end;
    }

    @Override
    public final void a(View view, float position) {
        float range = this.end - this.start;
        float translation;
        // With start 0 and end 40 (range 40), position 0.5 gives 20, position 1 gives 40, and a
        // position above 1 gives 80. A position below -1 gives 0.
        if (position < (float)-1) {
            translation = this.end - range;
        } else if (position <= 1.0f) {
            float startValue = this.start;
            translation = startValue + range * position;
        } else {
            translation = this.end + range;
        }
        view.setTranslationX(translation);
    }
}
