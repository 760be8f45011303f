// Stand-in for MPAndroidChart's axis base: keeps its range, label count and settings.
package com.github.mikephil.charting.components;

public class AxisBase extends ComponentBase {
    public float axisMinimum, axisMaximum;
    public boolean drawLabels = true;
    public int labelCount;

    public void setAxisMinimum(float min) {
        axisMinimum = min;
    }

    public void setAxisMaximum(float max) {
        axisMaximum = max;
    }

    public void setDrawLabels(boolean draw) {
        drawLabels = draw;
    }

    public void setLabelCount(int count) {
        labelCount = count;
    }
}
