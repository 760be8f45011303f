// Stand-in for MPAndroidChart's MPPointF: an x/y point.
package c.c.a.a.l;

public class e {
    public final float x, y;

    public e(float x, float y) {
        this.x = x;
        this.y = y;
    }
}
