// Stand-in for MPAndroidChart's IndexAxisValueFormatter: the label at the value's index, else "".
package com.github.mikephil.charting.formatter;

public class IndexAxisValueFormatter extends ValueFormatter {
    public final String[] labels;

    public IndexAxisValueFormatter(String[] labels) {
        this.labels = labels;
    }

    @Override
    public String getFormattedValue(float value) {
        int index = (int) value;
        return index >= 0 && index < labels.length ? labels[index] : "";
    }
}
