// Stand-in for MPAndroidChart's RadarEntry: an entry holding one value (its y).
package c.c.a.a.e;

public class s extends j {
    public s(float value) {
        super(0, value);
    }
}
