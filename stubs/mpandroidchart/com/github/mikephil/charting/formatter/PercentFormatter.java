/*
 * Stand-in for MPAndroidChart's PercentFormatter
 * (com.github.mikephil.charting.formatter.PercentFormatter), which is not served here. Writes a
 * value with one decimal and a percent sign, e.g. "80.0 %".
 */
package com.github.mikephil.charting.formatter;

import java.text.DecimalFormat;

public class PercentFormatter implements IValueFormatter {
    private final DecimalFormat mFormat = new DecimalFormat("###,###,##0.0");

    @Override
    public String getFormattedValue(float value) {
        return mFormat.format(value) + " %";
    }
}
