// Stand-in for SegmentedProgressBar: filled to progress j of l, a divider at each segment end.
package com.example.segmentedprogressbar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

public class SegmentedProgressBar extends View {

    public interface Listener {
        void a(long progress);
    }

    /** max, timer, last segment end, progress, segments, segment ends */
    public long l;
    public f.i.a.a q;
    public long i;
    public long j;
    public int m_3;
    public final List<Long> p = new ArrayList<>();
    private final Paint paint = new Paint();
    private final Paint divider = new Paint();
    private boolean dividerEnabled;
    private Listener listener;

    public SegmentedProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** setProgress; the listener hears when the bar is full */
    public static void a(SegmentedProgressBar bar, long progress) {
        bar.j = progress;
        bar.invalidate();
        if (progress >= bar.l && bar.listener != null) {
            bar.listener.a(progress);
        }
    }

    public void setDividerColor(int color) {
        divider.setColor(color);
    }

    public void setDividerEnabled(boolean enabled) {
        dividerEnabled = enabled;
    }

    public void setDividerWidth(int width) {
        divider.setStrokeWidth(width);
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    public void setShader(int[] colors) {
        paint.setColor(colors[0]);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        canvas.drawRect(0, 0, getWidth() * (float) j / l, getHeight(), paint);
        for (long end : dividerEnabled ? p : new ArrayList<Long>()) {
            canvas.drawRect(getWidth() * (float) end / l, 0, getWidth() * (float) end / l + divider.getStrokeWidth(), getHeight(), divider);
        }
    }
}
