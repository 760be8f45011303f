// Stand-in for MPAndroidChart's RadarDataSet: a data set of radar entries with its fill settings.
package com.github.mikephil.charting.data;

import com.github.mikephil.charting.interfaces.datasets.IRadarDataSet;

import java.util.List;

public class RadarDataSet extends DataSet<RadarEntry> implements IRadarDataSet {
    public int fillColor, fillAlpha;
    public float lineWidth;
    public boolean drawFilled, drawHighlightCircle, drawHighlightIndicators = true;

    public RadarDataSet(List<RadarEntry> entries, String label) {
        super(entries, label);
    }

    public void setFillColor(int color) {
        fillColor = color;
    }

    public void setFillAlpha(int alpha) {
        fillAlpha = alpha;
    }

    /**
     * Stored raw; MPAndroidChart caps it at 10 and converts it from dp to pixels.
     */
    public void setLineWidth(float width) {
        lineWidth = width;
    }

    public void setDrawFilled(boolean filled) {
        drawFilled = filled;
    }

    public void setDrawHighlightCircleEnabled(boolean draw) {
        drawHighlightCircle = draw;
    }

    public void setDrawHighlightIndicators(boolean draw) {
        drawHighlightIndicators = draw;
    }
}
