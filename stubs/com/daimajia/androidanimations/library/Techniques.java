// Stand-in for AndroidViewAnimations' Techniques: a property and its values.
package com.daimajia.androidanimations.library;

public enum Techniques {
    RollIn("alpha", 0f, 1f),
    RollOut("alpha", 1f, 0f),
    FadeIn("alpha", 0f, 1f),
    FadeOut("alpha", 1f, 0f),
    Pulse("scaleX", 1f, 1.1f, 1f);

    public final String property;
    public final float[] values;

    Techniques(String property, float... values) {
        this.property = property;
        this.values = values;
    }
}
