// Stand-in for MPAndroidChart's YAxis: an axis with the base settings only.
package c.c.a.a.d;

public class j extends a_2 {
}
