// Stand-in for MPAndroidChart's DataSet: keeps its entries, label and settings.
package c.c.a.a.e;

import java.util.List;

public class f<T extends j> {
    public final List<T> entries;
    public final String label;
    public int color, valueTextColor;
    public float valueTextSize;
    public boolean drawValues = true;

    public f(List<T> entries, String label) {
        this.entries = entries;
        this.label = label;
    }

    public void c(int color) {
        this.color = color;
    }

    public void d(int color) {
        valueTextColor = color;
    }

    public void a(float size) {
        valueTextSize = size;
    }

    public void a(boolean draw) {
        drawValues = draw;
    }
}
