// Stand-in for MPAndroidChart's LineData: chart data made of line data sets.
package c.c.a.a.e;

import java.util.Arrays;

public class k extends h<c.c.a.a.h.b.e> {
    public k(c.c.a.a.h.b.e[] dataSets) {
        super(Arrays.asList(dataSets));
    }
}
