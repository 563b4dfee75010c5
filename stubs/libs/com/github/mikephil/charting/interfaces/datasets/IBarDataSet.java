// Stand-in for MPAndroidChart: the type BarData holds; BarDataSet is its one implementation.
package com.github.mikephil.charting.interfaces.datasets;

public interface IBarDataSet {
}
