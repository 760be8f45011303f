// Stand-in for MPAndroidChart's BarChart: keeps its data and settings, draws nothing.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.util.AttributeSet;

import c.c.a.a.d.j;

public class BarChart extends Chart<c.c.a.a.e.h<c.c.a.a.h.b.a_2>> {
    public final j axisLeft = new j();
    public final j axisRight = new j();
    public boolean highlightFullBar;

    public BarChart(Context context) {
        super(context);
    }

    public BarChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public j getAxisLeft() {
        return axisLeft;
    }

    public j getAxisRight() {
        return axisRight;
    }

    public void setHighlightFullBarEnabled(boolean enabled) {
        highlightFullBar = enabled;
    }
}
