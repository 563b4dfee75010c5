// Stand-in for MPAndroidChart: the series a chart shows, with the data bounds over all of them.
// a(), b(i), c(), h() and i() are the obfuscated names of notifyDataChanged, getDataSetByIndex,
// getDataSetCount, setDrawValues and setValueTextSize that the app's callers use.
package com.github.mikephil.charting.data;

import java.util.List;

public abstract class ChartData<T> {
    private final List<? extends T> dataSets;
    public float xMin, xMax, yMin, yMax;
    private float valueTextSize = 9f;

    protected ChartData(List<? extends T> dataSets) {
        this.dataSets = dataSets;
        a();
    }

    public List<? extends T> getDataSets() {
        return dataSets;
    }

    public int c() {
        return dataSets.size();
    }

    public int getDataSetCount() {
        return c();
    }

    public T b(int index) {
        return dataSets.get(index);
    }

    public T getDataSetByIndex(int index) {
        return b(index);
    }

    // Recomputes the bounds; with no entries they are all 0.
    public void a() {
        xMin = yMin = Float.MAX_VALUE;
        xMax = yMax = -Float.MAX_VALUE;
        for (T set : dataSets) {
            for (Entry e : ((DataSet<?>) set).getValues()) {
                xMin = Math.min(xMin, e.getX());
                xMax = Math.max(xMax, e.getX());
                yMin = Math.min(yMin, e.getY());
                yMax = Math.max(yMax, e.getY());
            }
        }
        if (xMin > xMax) {
            xMin = xMax = yMin = yMax = 0f;
        }
    }

    public void notifyDataChanged() {
        a();
    }

    public void h(boolean enabled) {
        for (T set : dataSets) {
            ((DataSet<?>) set).setDrawValues(enabled);
        }
    }

    public void setDrawValues(boolean enabled) {
        h(enabled);
    }

    public void i(float size) {
        valueTextSize = size;
    }

    public void setValueTextSize(float size) {
        i(size);
    }
}
