// Stand-in for MPAndroidChart's RadarData: chart data made of radar data sets.
package c.c.a.a.e;

import java.util.List;

public class q extends h<c.c.a.a.h.b.i> {
    public q(List<c.c.a.a.h.b.i> dataSets) {
        super(dataSets);
    }
}
