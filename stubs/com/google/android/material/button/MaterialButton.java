// Stand-in for Material MaterialButton: a Button whose icon sits before its text, as tall as a line.
package com.google.android.material.button;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.Button;

public class MaterialButton extends Button {

    public MaterialButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setIconResource(int resId) {
        Drawable icon = getContext().getDrawable(resId);
        icon.setBounds(0, 0, getLineHeight(), getLineHeight());
        setCompoundDrawablesRelative(icon, null, null, null);
    }
}
