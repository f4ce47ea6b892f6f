/*
 * Stand-in for MPAndroidChart's ColorTemplate (com.github.mikephil.charting.utils.ColorTemplate),
 * which is not served here. The palettes the app reads, each five colours of its own kind (soft,
 * bright, saturated, cool, pastel), and a holo blue.
 */
package com.github.mikephil.charting.utils;

import android.graphics.Color;

public class ColorTemplate {

    /**
     * These colours differ from the library's palettes of the same names; only getHoloBlue matches
     * it.
     */
    public static final int[] VORDIPLOM_COLORS = {
            Color.rgb(190, 230, 160), Color.rgb(250, 240, 160), Color.rgb(250, 200, 150),
            Color.rgb(160, 210, 240), Color.rgb(250, 170, 170)
    };
    public static final int[] JOYFUL_COLORS = {
            Color.rgb(220, 60, 120), Color.rgb(250, 150, 20), Color.rgb(245, 210, 40),
            Color.rgb(100, 190, 70), Color.rgb(40, 150, 200)
    };
    public static final int[] COLORFUL_COLORS = {
            Color.rgb(200, 40, 60), Color.rgb(250, 130, 0), Color.rgb(240, 200, 0),
            Color.rgb(80, 170, 60), Color.rgb(30, 90, 170)
    };
    public static final int[] LIBERTY_COLORS = {
            Color.rgb(200, 235, 235), Color.rgb(170, 215, 215), Color.rgb(135, 190, 195),
            Color.rgb(100, 160, 170), Color.rgb(70, 130, 145)
    };
    public static final int[] PASTEL_COLORS = {
            Color.rgb(100, 90, 140), Color.rgb(160, 150, 190), Color.rgb(200, 160, 190),
            Color.rgb(170, 200, 210), Color.rgb(210, 200, 170)
    };

    private ColorTemplate() {
    }

    public static int getHoloBlue() {
        return Color.rgb(51, 181, 229);
    }
}
