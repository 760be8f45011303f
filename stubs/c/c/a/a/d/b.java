// Stand-in for MPAndroidChart's chart component (description, legend, axis base): keeps its settings.
package c.c.a.a.d;

public class b {
    public boolean enabled = true;
    public float textSize, xOffset, yOffset;
    public int textColor;

    public void a(boolean enabled) {
        this.enabled = enabled;
    }

    public void a(float size) {
        textSize = size;
    }

    public void a(int color) {
        textColor = color;
    }

    public void b(float offset) {
        yOffset = offset;
    }

    public void c(float offset) {
        xOffset = offset;
    }
}
