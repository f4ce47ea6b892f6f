package com.braviro.study.util;

import android.os.SystemClock;

/**
 * Guards an action against a double tap.
 */
public class FastClickUtil {

    private static final int MIN_CLICK_DELAY_TIME = 1000;
    /**
     * Starts one delay below zero so that the very first click always passes, even right after
     * boot.
     */
    private static long lastClickTime = -MIN_CLICK_DELAY_TIME;

    private FastClickUtil() {
    }

    /**
     * True when at least a second has passed since the last click it let through (the caller
     * goes on), false for a repeat within that second (the caller drops it).
     */
    public static synchronized boolean isFastClick() {
        // elapsedRealtime does not jump when the wall clock is changed.
        long now = SystemClock.elapsedRealtime();
        if (now - lastClickTime >= MIN_CLICK_DELAY_TIME) {
            lastClickTime = now;
            return true;
        }
        return false;
    }
}
