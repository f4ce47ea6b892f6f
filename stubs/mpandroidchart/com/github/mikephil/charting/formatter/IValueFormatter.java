/*
 * Stand-in for MPAndroidChart's value formatter type
 * (com.github.mikephil.charting.formatter.IValueFormatter), which is not served here. Turns a
 * slice value (already converted to a percentage when the chart uses percent values) into the
 * text drawn on the chart.
 */
package com.github.mikephil.charting.formatter;

public interface IValueFormatter {
    /**
     * The library's method also takes the entry, the data set index and a ViewPortHandler.
     */
    String getFormattedValue(float value);
}
