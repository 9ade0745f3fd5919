// Stand-in for Material Chip: a checkable label (a CheckBox) with a background colour; a chip that is not checkable ignores taps.
package com.google.android.material.chip;

import android.content.Context;
import android.content.res.ColorStateList;
import android.util.AttributeSet;
import android.widget.CheckBox;

public class Chip extends CheckBox {

    private boolean checkable = true;

    public Chip(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setCheckable(boolean checkable) {
        this.checkable = checkable;
    }

    @Override
    public void toggle() {
        if (checkable) {
            super.toggle();
        }
    }

    public void setChipBackgroundColor(ColorStateList color) {
        setBackgroundTintList(color);
    }
}
