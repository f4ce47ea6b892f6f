/*
 * Stand-in for the Aliyun short-video common module's DateTimeUtils: date formatting.
 */
package com.aliyun.svideo.common.utils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class DateTimeUtils {

    /** A time in milliseconds since 1970 as "yyyy-MM-dd HH:mm" in the device's time zone. */
    public static String formatterTime(long timeMillis) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault());
        return format.format(new Date(timeMillis));
    }
}
