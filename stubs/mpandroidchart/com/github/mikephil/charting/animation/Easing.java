/*
 * Stand-in for MPAndroidChart's Easing (com.github.mikephil.charting.animation.Easing), which is
 * not served here. Only the easing option the app passes to PieChart.animateY.
 */
package com.github.mikephil.charting.animation;

import android.animation.TimeInterpolator;

public class Easing {

    private Easing() {
    }

    public enum EasingOption implements TimeInterpolator {
        /** Quadratic ease in and out: slow at both ends. */
        EaseInOutQuad {
            @Override
            public float getInterpolation(float input) {
                if (input < 0.5f) {
                    return 2f * input * input;
                }
                float t = 1f - input;
                return 1f - 2f * t * t;
            }
        }
    }
}
