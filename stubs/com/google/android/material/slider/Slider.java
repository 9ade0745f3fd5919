// Stand-in for Material Slider: a seek bar from 0 to valueTo.
package com.google.android.material.slider;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.SeekBar;

public class Slider extends SeekBar {

    public interface LabelFormatter {
        String getFormattedString(float value);
    }

    public Slider(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Ignores the formatter; Material's Slider uses it for the value label.
     */
    public void setLabelFormatter(LabelFormatter formatter) {
    }

    public float getValue() {
        return getProgress();
    }

    public void setValue(float value) {
        setProgress((int) value);
    }

    public void setValueTo(float value) {
        setMax((int) value);
    }
}
