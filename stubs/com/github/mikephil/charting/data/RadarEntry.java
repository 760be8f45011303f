// Stand-in for MPAndroidChart's RadarEntry: an entry holding one value (its y).
package com.github.mikephil.charting.data;

public class RadarEntry extends Entry {
    public RadarEntry(float value) {
        super(0, value);
    }
}
