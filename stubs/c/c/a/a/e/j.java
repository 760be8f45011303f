// Stand-in for MPAndroidChart's Entry: keeps its x and y.
package c.c.a.a.e;

public class j {
    public final float x, y;

    public j(float x, float y) {
        this.x = x;
        this.y = y;
    }

    public float a() {
        return y;
    }

    public float b() {
        return x;
    }
}
