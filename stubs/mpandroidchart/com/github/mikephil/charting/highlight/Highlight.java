/*
 * Stand-in for MPAndroidChart's Highlight (com.github.mikephil.charting.highlight.Highlight), which
 * is not served here. The app only passes null to PieChart.highlightValues to clear highlights, so
 * the type has no members.
 */
package com.github.mikephil.charting.highlight;

public class Highlight {
}
