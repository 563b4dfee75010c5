// Stand-in for MPAndroidChart: a y axis. J is the obfuscated label position field the app's callers
// assign as a number: 1 = OUTSIDE_CHART, 2 = INSIDE_CHART. spaceBottom is a percentage of the value
// range left free below the data when no axis minimum is set.
package com.github.mikephil.charting.components;

public class YAxis extends AxisBase {
    public enum YAxisLabelPosition { OUTSIDE_CHART, INSIDE_CHART }

    public int J = 1;
    private float spaceBottom = 10f;

    public void setPosition(YAxisLabelPosition position) {
        J = position.ordinal() + 1;
    }

    public float getSpaceBottom() {
        return spaceBottom;
    }

    public void setSpaceBottom(float percent) {
        spaceBottom = percent;
    }
}
