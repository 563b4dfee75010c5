// Stand-in for MPAndroidChart: a bar chart; each BarEntry is a bar data.j x-units wide rising from 0,
// a stacked entry drawn segment by segment in the series colors.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;

import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;

import java.util.List;

/**
 * Draws each entry as a bar spanning data.j x-units around its x, with stacked values as segments
 * piled upward, and maps the height of a tap to a stack segment.
 */
public class BarChart extends Chart<BarData> {
    private boolean drawBarShadow;
    private boolean drawValueAboveBar = true;
    private boolean pinchZoom;
    private int maxVisibleValueCount = 100;

    public BarChart(Context context) {
        super(context);
    }

    public BarChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * These four setters only store flags that nothing reads, so no shadows or value labels are
     * drawn, unlike MPAndroidChart.
     */
    public void setDrawBarShadow(boolean enabled) {
        drawBarShadow = enabled;
    }

    public void setDrawValueAboveBar(boolean enabled) {
        drawValueAboveBar = enabled;
    }

    public void setPinchZoom(boolean enabled) {
        pinchZoom = enabled;
    }

    public void setMaxVisibleValueCount(int count) {
        maxVisibleValueCount = count;
    }

    @Override
    protected float xSpace() {
        return 0.5f;
    }

    @Override
    protected int stackIndex(Entry e, float touchY) {
        float[] values = ((BarEntry) e).getYVals();
        if (values == null) {
            return -1;
        }
        float v = valueAtY(touchY);
        float top = 0;
        for (int i = 0; i < values.length; i++) {
            top += values[i];
            if (v <= top) {
                return i;
            }
        }
        return values.length - 1;
    }

    @Override
    protected void drawData(Canvas canvas) {
        float half = data.j * (px(1) - px(0)) / 2;
        float base = Math.max(0f, valueAtY(content.bottom));
        paint.setStyle(Paint.Style.FILL);
        for (IBarDataSet s : data.getDataSets()) {
            BarDataSet set = (BarDataSet) s;
            List<Integer> colors = set.getColors();
            for (BarEntry e : set.getValues()) {
                float[] values = e.getYVals() != null ? e.getYVals() : new float[]{e.getY()};
                float x = px(e.getX());
                float bottom = base;
                for (int i = 0; i < values.length; i++) {
                    paint.setColor(colors.get(i % colors.size()));
                    canvas.drawRect(x - half, py(bottom + values[i]), x + half, py(bottom), paint);
                    bottom += values[i];
                }
            }
        }
    }
}
