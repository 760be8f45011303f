// Stand-in for MPAndroidChart's LineChart: keeps its data and settings, draws nothing.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.util.AttributeSet;

import c.c.a.a.d.j;
import c.c.a.a.e.k;

public class LineChart extends Chart<k> {
    public final j axisLeft = new j();
    public final j axisRight = new j();

    public LineChart(Context context) {
        super(context);
    }

    public LineChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public j getAxisLeft() {
        return axisLeft;
    }

    public j getAxisRight() {
        return axisRight;
    }
}
