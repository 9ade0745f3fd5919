// Stand-in for Shimmer's ShimmerDrawable (short name): a white highlight whose animator (e) varies its alpha.
package com.facebook.shimmer;

import android.animation.ValueAnimator;
import android.graphics.drawable.ColorDrawable;

public class c_2 extends ColorDrawable {

    public ValueAnimator e;

    public c_2() {
        super(0xFFFFFFFF);
        setAlpha(0);
    }
}
