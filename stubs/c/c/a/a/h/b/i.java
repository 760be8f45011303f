// Stand-in for MPAndroidChart's IRadarDataSet: marks a data set of that kind.
package c.c.a.a.h.b;

public interface i {
}
