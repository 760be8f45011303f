// Stand-in for MPAndroidChart's axis base: keeps its range, label count and settings.
package c.c.a.a.d;

public class a_2 extends b {
    public float axisMinimum, axisMaximum;
    public boolean drawLabels = true;
    public int labelCount;

    public void e(float min) {
        axisMinimum = min;
    }

    public void d(float max) {
        axisMaximum = max;
    }

    public void b(boolean draw) {
        drawLabels = draw;
    }

    public void c(int count) {
        labelCount = count;
    }
}
