// Stand-in for MPAndroidChart's chart component (description, legend, axis base): keeps its settings.
package com.github.mikephil.charting.components;

public class ComponentBase {
    public boolean enabled = true;
    public float textSize, xOffset, yOffset;
    public int textColor;

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    /**
     * Stored raw; MPAndroidChart clamps it to 6–24 and converts dp to pixels.
     */
    public void setTextSize(float size) {
        textSize = size;
    }

    public void setTextColor(int color) {
        textColor = color;
    }

    public void setXOffset(float offset) {
        xOffset = offset;
    }

    public void setYOffset(float offset) {
        yOffset = offset;
    }
}
