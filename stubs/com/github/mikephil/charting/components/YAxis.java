// Stand-in for MPAndroidChart's YAxis: an axis with the base settings only.
package com.github.mikephil.charting.components;

public class YAxis extends AxisBase {
}
