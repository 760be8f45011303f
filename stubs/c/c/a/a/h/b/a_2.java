// Stand-in for MPAndroidChart's IBarDataSet: marks a data set of that kind.
package c.c.a.a.h.b;

public interface a_2 {
}
