/*
 * Stand-in for MPAndroidChart's Description (com.github.mikephil.charting.components.Description),
 * which is not served here. The chart's description text; the app only switches it off, and
 * PieChart in this folder draws none.
 */
package com.github.mikephil.charting.components;

public class Description {
    private boolean mEnabled = true;

    public void setEnabled(boolean enabled) {
        mEnabled = enabled;
    }

    public boolean isEnabled() {
        return mEnabled;
    }
}
