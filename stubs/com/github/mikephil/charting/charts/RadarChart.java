// Stand-in for MPAndroidChart's RadarChart: keeps its data and settings, draws nothing.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.util.AttributeSet;

import c.c.a.a.d.j;
import c.c.a.a.e.q;

public class RadarChart extends Chart<q> {
    public final j yAxis = new j();
    public float webLineWidth, webLineWidthInner;
    public int webColor, webColorInner, webAlpha;

    public RadarChart(Context context) {
        super(context);
    }

    public RadarChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public j getYAxis() {
        return yAxis;
    }

    public void setWebLineWidth(float width) {
        webLineWidth = width;
    }

    public void setWebLineWidthInner(float width) {
        webLineWidthInner = width;
    }

    public void setWebColor(int color) {
        webColor = color;
    }

    public void setWebColorInner(int color) {
        webColorInner = color;
    }

    public void setWebAlpha(int alpha) {
        webAlpha = alpha;
    }
}
