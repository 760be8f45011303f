// Stand-in for MPAndroidChart's ValueFormatter: turns an axis value into its label.
package c.c.a.a.f;

public abstract class e {
    public abstract String a(float value);
}
