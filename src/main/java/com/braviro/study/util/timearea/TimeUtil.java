package com.braviro.study.util.timearea;

import android.text.TextUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

/**
 * Time formatting for the screens. All "Unix" values of the server are milliseconds since the
 * epoch and are shown in the device's time zone.
 */
public class TimeUtil {

    private TimeUtil() {
    }

    /**
     * Formats a millisecond time with the pattern, e.g. longToTime(t, "yyyy-MM-dd").
     */
    public static String longToTime(long time, String pattern) {
        // A new formatter on every call, because a SimpleDateFormat cannot be shared between
        // threads.
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(new Date(time));
    }

    /**
     * As longToTime(long, String) for a time the server sent as text; "" when the text is empty
     * or not a number.
     */
    public static String longToTime(String time, String pattern) {
        // parseMillis gives null for empty text and for anything that is not a whole number.
        Long value = parseMillis(time);
        return value == null ? "" : longToTime(value, pattern);
    }

    /**
     * The text as a long, or null when it is empty or not a whole number.
     */
    private static Long parseMillis(String time) {
        if (TextUtils.isEmpty(time)) {
            return null;
        }
        try {
            // Trimmed so that a number sent with spaces or a line break still parses; "1.5e12"
            // still fails.
            return Long.parseLong(time.trim());
        } catch (NumberFormatException e) {
            return null;
        }
    }

    /**
     * Parses time with the pattern into milliseconds; 0 when it does not parse.
     */
    public static long timeToLong(String time, String pattern) {
        if (TextUtils.isEmpty(time)) {
            return 0;
        }
        try {
            Date date = new SimpleDateFormat(pattern, Locale.getDefault()).parse(time);
            return date == null ? 0 : date.getTime();
        } catch (ParseException e) {
            return 0;
        }
    }

    /**
     * Local midnight of the day that contains time, in milliseconds.
     */
    public static long getZeroClockTimestamp(long time) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(time);
        // The fields are set rather than the millis rounded down, so midnight follows the device's
        // zone and any daylight-saving shift.
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        return calendar.getTimeInMillis();
    }

    /**
     * Milliseconds passed since local midnight today.
     */
    public static long getCurrentDetaTime() {
        long now = System.currentTimeMillis();
        // At 08:30 local time this is 30600000 (8.5 hours).
        return now - getZeroClockTimestamp(now);
    }

    /**
     * Whether the "HH:mm" time endTime is later than startTime. When either is empty or not a
     * time, there is nothing to compare and the answer is true.
     */
    public static boolean compareTime(String endTime, String startTime) {
        int end = minutesOfDay(endTime);
        int start = minutesOfDay(startTime);
        if (end < 0 || start < 0) {
            return true;
        }
        // Equal times are not later: "09:00" against "09:00" gives false.
        return end > start;
    }

    private static int minutesOfDay(String time) {
        if (TextUtils.isEmpty(time)) {
            return -1;
        }
        String[] parts = time.trim().split(":");
        // A text without a colon, such as "930", is not a time.
        if (parts.length < 2) {
            return -1;
        }
        try {
            // "09:30" gives 570, and so does "9:30:15", since anything after the minutes is
            // ignored.
            return Integer.parseInt(parts[0].trim()) * 60 + Integer.parseInt(parts[1].trim());
        } catch (NumberFormatException e) {
            return -1;
        }
    }

    /**
     * A millisecond time as a date, "yyyy-MM-dd".
     */
    public static String longTimeToFormat(long time) {
        return longToTime(time, "yyyy-MM-dd");
    }

    /**
     * As longTimeToFormat(long) for a time sent as text; "" when it is not a number.
     */
    public static String longTimeToFormat(String time) {
        return longToTime(time, "yyyy-MM-dd");
    }

    /**
     * A millisecond time as date and time, "yyyy-MM-dd HH:mm:ss".
     */
    public static String longsTimeToFormat(long time) {
        return longToTime(time, "yyyy-MM-dd HH:mm:ss");
    }

    /**
     * As longsTimeToFormat(long) for a time sent as text; "" when it is not a number.
     */
    public static String longsTimeToFormat(String time) {
        return longToTime(time, "yyyy-MM-dd HH:mm:ss");
    }

    /**
     * A time given as text (milliseconds, or seconds when it has ten digits or fewer) as
     * "yyyy-MM-dd HH:mm"; the text itself when it is not a number.
     */
    public static String secToTime1details(String time) {
        if (TextUtils.isEmpty(time)) {
            return "";
        }
        Long parsed = parseMillis(time);
        if (parsed == null) {
            return time;
        }
        long value = parsed;
        // Values below 100000000000 are read as seconds, so 1700000000 becomes 1700000000000 ms.
        // Any millisecond time after early 1973 is above the limit and is left as it is.
        if (value < 100000000000L) {
            value *= 1000;
        }
        return longToTime(value, "yyyy-MM-dd HH:mm");
    }

    /**
     * Formats a span of milliseconds with the pattern, read in UTC so that a span such as an
     * elapsed time comes out as itself: getDateToString(3723000, "HH:mm:ss") is "01:02:03".
     */
    public static String getDateToString(long time, String pattern) {
        SimpleDateFormat format = new SimpleDateFormat(pattern, Locale.getDefault());
        // Formatting in UTC keeps the device's offset out. In a UTC+8 zone, 3723000 would
        // otherwise show as "09:02:03". Spans of a day or more wrap with "HH", so 90000000 (25
        // hours) shows "01:00:00".
        format.setTimeZone(TimeZone.getTimeZone("UTC"));
        return format.format(new Date(time));
    }
}
