// Stand-in for MPAndroidChart: what an axis draws. The public fields and one-letter methods are the
// obfuscated names the app's callers use: f = label formatter, f(float) = granularity,
// g(int) = label count, e(float) = axis minimum, I = axis minimum (NaN: taken from the data),
// q = force the label count, r = grid lines, s = axis line.
package com.github.mikephil.charting.components;

import com.github.mikephil.charting.formatter.ValueFormatter;

public abstract class AxisBase extends ComponentBase {
    public ValueFormatter f;
    public boolean q;
    public boolean r = true;
    public boolean s = true;
    public float I = Float.NaN;
    private float axisMaximum = Float.NaN;
    private float granularity;
    private int labelCount = 6;
    private boolean drawLabels = true;

    public ValueFormatter getValueFormatter() {
        return f;
    }

    public void setValueFormatter(ValueFormatter formatter) {
        f = formatter;
    }

    public float getGranularity() {
        return granularity;
    }

    public void setGranularity(float granularity) {
        this.granularity = granularity;
    }

    public void f(float granularity) {
        setGranularity(granularity);
    }

    public int getLabelCount() {
        return labelCount;
    }

    public void setLabelCount(int count) {
        labelCount = count;
    }

    public void setLabelCount(int count, boolean force) {
        labelCount = count;
        q = force;
    }

    public void g(int count) {
        setLabelCount(count);
    }

    public void setDrawGridLines(boolean enabled) {
        r = enabled;
    }

    public void setDrawAxisLine(boolean enabled) {
        s = enabled;
    }

    public boolean isDrawLabelsEnabled() {
        return drawLabels;
    }

    public void setDrawLabels(boolean enabled) {
        drawLabels = enabled;
    }

    public float getAxisMinimum() {
        return I;
    }

    public void setAxisMinimum(float min) {
        I = min;
    }

    public void e(float min) {
        setAxisMinimum(min);
    }

    public float getAxisMaximum() {
        return axisMaximum;
    }

    public void setAxisMaximum(float max) {
        axisMaximum = max;
    }
}
