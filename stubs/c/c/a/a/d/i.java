// Stand-in for MPAndroidChart's XAxis: keeps its position and label formatter.
package c.c.a.a.d;

public class i extends c.c.a.a.d.a_2 {
    public enum a_2 { TOP, BOTTOM }

    public a_2 position = a_2.TOP;
    public c.c.a.a.f.e formatter;

    public void a(a_2 position) {
        this.position = position;
    }

    public void a(c.c.a.a.f.e formatter) {
        this.formatter = formatter;
    }
}
