// Stand-in for MPAndroidChart's LineDataSet: a data set of line entries with its line settings.
package c.c.a.a.e;

import java.util.List;

public class l extends f<j> implements c.c.a.a.h.b.e {
    public int circleColor;
    public float lineWidth, circleRadius;
    public boolean drawHighlightIndicators = true;

    public l(List<j> entries, String label) {
        super(entries, label);
    }

    public void h(int color) {
        circleColor = color;
    }

    public void c(float width) {
        lineWidth = width;
    }

    public void d(float radius) {
        circleRadius = radius;
    }

    public void c(boolean draw) {
        drawHighlightIndicators = draw;
    }
}
