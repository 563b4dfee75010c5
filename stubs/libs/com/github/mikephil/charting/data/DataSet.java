// Stand-in for MPAndroidChart: the entries of one series with its colors and flags. Several flags are
// public fields because the app's obfuscated callers assign them directly (o = entries, k = highlight).
package com.github.mikephil.charting.data;

import java.util.ArrayList;
import java.util.List;

public abstract class DataSet<T extends Entry> {
    public List<T> o;
    public boolean k = true;
    public boolean highlightEnabled = true;
    public boolean drawValues = true;
    public boolean drawIcons = true;
    private final String label;
    private List<Integer> colors = new ArrayList<>();

    public DataSet(List<T> values, String label) {
        this.o = values;
        this.label = label;
        colors.add(0xFF8CEAFF);
    }

    public List<T> getValues() {
        return o;
    }

    public void setValues(List<T> values) {
        o = values;
    }

    // Bounds are computed from the entries each time they are read, so there is nothing to refresh.
    public void i0() {
    }

    public void notifyDataSetChanged() {
        i0();
    }

    public String getLabel() {
        return label;
    }

    public int getColor() {
        return colors.get(0);
    }

    public void setColor(int color) {
        colors = new ArrayList<>();
        colors.add(color);
    }

    public void h0(int color) {
        setColor(color);
    }

    public List<Integer> getColors() {
        return colors;
    }

    public void setColors(List<Integer> colors) {
        this.colors = colors;
    }

    public void setDrawValues(boolean enabled) {
        drawValues = enabled;
    }

    public void setDrawIcons(boolean enabled) {
        drawIcons = enabled;
    }

    // k and highlightEnabled are the same switch written under two names by different callers.
    public boolean isHighlightEnabled() {
        return k && highlightEnabled;
    }

    public void setHighlightEnabled(boolean enabled) {
        k = enabled;
        highlightEnabled = enabled;
    }

    public float getYMin() {
        float min = Float.MAX_VALUE;
        for (T e : o) {
            min = Math.min(min, e.getY());
        }
        return min;
    }

    public float getYMax() {
        float max = -Float.MAX_VALUE;
        for (T e : o) {
            max = Math.max(max, e.getY());
        }
        return max;
    }
}
