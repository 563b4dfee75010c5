// Stand-in for MPAndroidChart: a line series. H (filled), j (horizontal highlight line) and o0 (circle
// color) are the names the app's obfuscated callers use.
package com.github.mikephil.charting.data;

import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;

import java.util.List;

public class LineDataSet extends DataSet<Entry> implements ILineDataSet {
    public boolean H;
    public boolean j = true;
    public boolean drawCircles = true;
    private Integer circleColor;
    private Integer fillColor;
    /**
     * The library's default line width is 2.5 and its setter clamps the value; here any width is
     * kept.
     */
    private float lineWidth = 1f;

    public LineDataSet(List<Entry> values, String label) {
        super(values, label);
    }

    public void setDrawFilled(boolean filled) {
        H = filled;
    }

    public void setDrawHorizontalHighlightIndicator(boolean enabled) {
        j = enabled;
    }

    public void setDrawCircles(boolean enabled) {
        drawCircles = enabled;
    }

    /**
     * An unset circle or fill color follows the line color here; the library keeps its own fixed
     * default for both.
     */
    public int getCircleColor() {
        return circleColor != null ? circleColor : getColor();
    }

    public void setCircleColor(int color) {
        circleColor = color;
    }

    public void o0(int color) {
        setCircleColor(color);
    }

    public int getFillColor() {
        return fillColor != null ? fillColor : getColor();
    }

    public void setFillColor(int color) {
        fillColor = color;
    }

    public float getLineWidth() {
        return lineWidth;
    }

    public void setLineWidth(float width) {
        lineWidth = width;
    }
}
