// Stand-in for MPAndroidChart: which point is selected: its x and, for a stacked bar, the segment
// (-1 for none).
package com.github.mikephil.charting.highlight;

public class Highlight {
    private final float x;
    private final int stackIndex;

    public Highlight(float x, int stackIndex) {
        this.x = x;
        this.stackIndex = stackIndex;
    }

    public float getX() {
        return x;
    }

    public int getStackIndex() {
        return stackIndex;
    }
}
