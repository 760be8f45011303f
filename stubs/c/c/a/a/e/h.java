// Stand-in for MPAndroidChart's ChartData: keeps its data sets and settings.
package c.c.a.a.e;

import java.util.List;

public class h<T> {
    public final List<T> dataSets;
    public float valueTextSize;
    public int valueTextColor;
    public boolean drawValues = true, highlightEnabled = true;

    public h(List<T> dataSets) {
        this.dataSets = dataSets;
    }

    public void a(float size) {
        valueTextSize = size;
    }

    public void a(boolean draw) {
        drawValues = draw;
    }

    public void b(int color) {
        valueTextColor = color;
    }

    public void b(boolean enabled) {
        highlightEnabled = enabled;
    }
}
