// Stand-in for MPAndroidChart's IBarDataSet: marks a data set of that kind.
package com.github.mikephil.charting.interfaces.datasets;

public interface IBarDataSet {
}
