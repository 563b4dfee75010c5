// Stand-in for MPAndroidChart: the x axis. E is the obfuscated position field the app's callers
// assign as a number: 1 = TOP, 2 = BOTTOM.
package com.github.mikephil.charting.components;

public class XAxis extends AxisBase {
    public enum XAxisPosition { TOP, BOTTOM }

    public int E = 1;

    public XAxisPosition getPosition() {
        return XAxisPosition.values()[E - 1];
    }

    public void setPosition(XAxisPosition position) {
        E = position.ordinal() + 1;
    }
}
