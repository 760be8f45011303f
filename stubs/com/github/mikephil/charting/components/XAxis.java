// Stand-in for MPAndroidChart's XAxis: keeps its position and label formatter.
package com.github.mikephil.charting.components;

import com.github.mikephil.charting.formatter.ValueFormatter;

public class XAxis extends AxisBase {
    /**
     * Two positions only; MPAndroidChart also has BOTH_SIDED, TOP_INSIDE and BOTTOM_INSIDE.
     */
    public enum XAxisPosition { TOP, BOTTOM }

    public XAxisPosition position = XAxisPosition.TOP;
    public ValueFormatter formatter;

    public void setPosition(XAxisPosition position) {
        this.position = position;
    }

    public void setValueFormatter(ValueFormatter formatter) {
        this.formatter = formatter;
    }
}
