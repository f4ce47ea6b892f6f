package com.braviro.study.util;

import android.os.Build;

/**
 * The device facts sent with a login or a play request.
 */
public class SystemUtil {

    /**
     * Only static helpers; there are no instances.
     */
    private SystemUtil() {
    }

    /**
     * The model name, e.g. "Pixel 7".
     */
    public static String getDeviceModel() {
        // Build values are fixed for the device and do not change while the app runs.
        return Build.MODEL;
    }

    /**
     * The maker, e.g. "Google".
     */
    public static String getManufacturer() {
        return Build.MANUFACTURER;
    }

    /**
     * The Android release, e.g. "14".
     */
    public static String getSystemVersion() {
        return Build.VERSION.RELEASE;
    }
}
