// Stand-in for MPAndroidChart's BarData: chart data made of bar data sets.
package c.c.a.a.e;

import java.util.List;

public class a_2 extends h<c.c.a.a.h.b.a_2> {
    public a_2(List<c.c.a.a.h.b.a_2> dataSets) {
        super(dataSets);
    }
}
