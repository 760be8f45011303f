// Stand-in for MPAndroidChart's BarEntry: an entry at x with bar height y.
package c.c.a.a.e;

public class c_2 extends j {
    public c_2(float x, float y) {
        super(x, y);
    }
}
