/*
 * Stand-in for the Aliyun short-video common module's FastClickUtil: tells a repeated tap from a
 * new one.
 */
package com.aliyun.svideo.common.utils;

import android.os.SystemClock;

public class FastClickUtil {

    private static final long MIN_CLICK_INTERVAL_MS = 500;
    private static long sLastClickTime = -1;

    /**
     * True when the last tap that was let through is less than half a second ago, so this one is
     * to be ignored; otherwise this tap is let through and remembered.
     */
    public static synchronized boolean isFastClick() {
        long now = SystemClock.elapsedRealtime();
        if (sLastClickTime >= 0 && now - sLastClickTime < MIN_CLICK_INTERVAL_MS) {
            return true;
        }
        sLastClickTime = now;
        return false;
    }
}
