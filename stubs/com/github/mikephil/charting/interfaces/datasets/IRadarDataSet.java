// Stand-in for MPAndroidChart's IRadarDataSet: marks a data set of that kind.
package com.github.mikephil.charting.interfaces.datasets;

public interface IRadarDataSet {
}
