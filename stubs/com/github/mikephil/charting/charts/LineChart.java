// Stand-in for MPAndroidChart's LineChart, which is not served here: draws the given values as a line
// across the view's width, scaled between their smallest and largest value.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

public class LineChart extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private float[] values = new float[0];

    public LineChart(Context context) { this(context, null); }
    public LineChart(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(3 * getResources().getDisplayMetrics().density);
        paint.setColor(0xFF1E88E5);
    }

    public void setValues(float... values) { this.values = values.clone(); invalidate(); }

    @Override
    protected void onDraw(Canvas canvas) {
        // Fewer than two values draw nothing, and no axes, legend or no-data text ever appear,
        // unlike MPAndroidChart's LineChart, which draws these.
        if (values.length < 2) return;
        float min = Float.MAX_VALUE, max = -Float.MAX_VALUE;
        for (float v : values) { min = Math.min(min, v); max = Math.max(max, v); }
        float range = max > min ? max - min : 1f, w = getWidth() - getPaddingLeft() - getPaddingRight();
        float h = getHeight() - getPaddingTop() - getPaddingBottom();
        Path path = new Path();
        for (int i = 0; i < values.length; i++) {
            float x = getPaddingLeft() + w * i / (values.length - 1);
            float y = getPaddingTop() + h - h * (values[i] - min) / range;
            if (i == 0) path.moveTo(x, y); else path.lineTo(x, y);
        }
        canvas.drawPath(path, paint);
    }
}
