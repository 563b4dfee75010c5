// Stand-in for MPAndroidChart: turns an axis value into its label; b() is the obfuscated name of the
// method the app's formatters override.
package com.github.mikephil.charting.formatter;

public abstract class ValueFormatter {
    public abstract String b(float value);
}
