// Stand-in for MPAndroidChart's ChartData: keeps its data sets and settings.
package com.github.mikephil.charting.data;

import java.util.List;

public class ChartData<T> {
    public final List<T> dataSets;
    public float valueTextSize;
    public int valueTextColor;
    public boolean drawValues = true, highlightEnabled = true;

    public ChartData(List<T> dataSets) {
        this.dataSets = dataSets;
    }

    /**
     * Stored only; MPAndroidChart applies this and the three setters below to each data set.
     */
    public void setValueTextSize(float size) {
        valueTextSize = size;
    }

    public void setDrawValues(boolean draw) {
        drawValues = draw;
    }

    public void setValueTextColor(int color) {
        valueTextColor = color;
    }

    public void setHighlightEnabled(boolean enabled) {
        highlightEnabled = enabled;
    }
}
