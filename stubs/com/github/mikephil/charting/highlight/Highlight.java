// Stand-in for MPAndroidChart's Highlight: only passed along to marker views.
package com.github.mikephil.charting.highlight;

public class Highlight {
}
