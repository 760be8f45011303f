// Stand-in for MPAndroidChart's chart base: keeps its data, axes and settings, draws nothing.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import c.c.a.a.d.b;
import c.c.a.a.d.h;
import c.c.a.a.d.i;

public abstract class Chart<T extends c.c.a.a.e.h<?>> extends View {
    public final b description = new b();
    public final b legend = new b();
    public final i xAxis = new i();
    public h marker;
    public T data;
    public boolean touchEnabled = true;

    public Chart(Context context) {
        super(context);
    }

    public Chart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public b getDescription() {
        return description;
    }

    public b getLegend() {
        return legend;
    }

    public i getXAxis() {
        return xAxis;
    }

    public void setMarker(h marker) {
        this.marker = marker;
    }

    public void setData(T data) {
        this.data = data;
    }

    public T getData() {
        return data;
    }

    public void setTouchEnabled(boolean enabled) {
        touchEnabled = enabled;
    }
}
