// Stand-in for MPAndroidChart's Entry: keeps its x and y.
package com.github.mikephil.charting.data;

public class Entry {
    public final float x, y;

    public Entry(float x, float y) {
        this.x = x;
        this.y = y;
    }

    public float getY() {
        return y;
    }

    public float getX() {
        return x;
    }
}
