// Stand-in for Shimmer's ShimmerFrameLayout: a frame drawing its shimmer drawable (b) over its children; a(shimmer) sets the animation, b() stops it.
package com.facebook.shimmer;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class ShimmerFrameLayout extends FrameLayout {

    public final c_2 b = new c_2();

    public ShimmerFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setForeground(b);
    }

    public ShimmerFrameLayout a(b shimmer) {
        b.e = ValueAnimator.ofInt(0, 0x55);
        b.e.addUpdateListener(animator -> b.setAlpha((int) animator.getAnimatedValue()));
        return this;
    }

    public void b() {
        if (b.e != null) {
            b.e.cancel();
        }
    }
}
