// Stand-in for MPAndroidChart's RadarDataSet: a data set of radar entries with its fill settings.
package c.c.a.a.e;

import java.util.List;

public class r extends f<s> implements c.c.a.a.h.b.i {
    public int fillColor, fillAlpha;
    public float lineWidth;
    public boolean drawFilled, drawHighlightCircle, drawHighlightIndicators = true;

    public r(List<s> entries, String label) {
        super(entries, label);
    }

    public void g(int color) {
        fillColor = color;
    }

    public void f(int alpha) {
        fillAlpha = alpha;
    }

    public void c(float width) {
        lineWidth = width;
    }

    public void b(boolean filled) {
        drawFilled = filled;
    }

    public void d(boolean draw) {
        drawHighlightCircle = draw;
    }

    public void c(boolean draw) {
        drawHighlightIndicators = draw;
    }
}
