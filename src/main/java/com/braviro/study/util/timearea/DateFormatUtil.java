/*
 * Static helpers that turn timestamps and date strings into display text and back. Long timestamps
 * pass through getCommonLengthTime, which accepts seconds or milliseconds, before shared
 * default-locale SimpleDateFormat fields format them. String parsing goes through stringToDate,
 * which yields null on failure, and the string converters test for that null before calling
 * stringToLong. Other helpers turn second counts into clock text and compute the first and last
 * moments of a month given as a yyyy-MM string.
 */
package com.braviro.study.util.timearea;

import android.text.TextUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class DateFormatUtil {
    private DateFormatUtil() {
    }

    // 当前时间加上 COMMON_DELY_TIME 的偏移
    public static long COMMON_DELY_TIME = 1000 * 60 * 5;

    /**
     * Adds the 300000 ms offset held in COMMON_DELY_TIME; that field is not final, so reassigning
     * it changes every later result.
     */
    public static long getCurrentTime() {
        return System.currentTimeMillis() + COMMON_DELY_TIME;
    }

    public static final long ONE_SECOND = 1000;
    public static final long ONE_MINUTE = ONE_SECOND * 60;
    public static final long ONE_HOUR = ONE_MINUTE * 60;
    public static final long ONE_DAY = ONE_HOUR * 24;
    public static final long ONE_WEEK = ONE_DAY * 7;
    /**
     * A month is a flat 30 days here, 2592000000 ms, whatever the calendar month's length.
     */
    public static final long ONE_MONTH = ONE_DAY * 30;

    /**
     * These formatters are shared static fields that are neither final nor private, so reassigning
     * one changes the output of every helper that uses it.
     */
    public static SimpleDateFormat YYYY = new SimpleDateFormat("yyyy", Locale.getDefault());
    public static SimpleDateFormat YM = new SimpleDateFormat("yyyy-MM", Locale.getDefault());

    public static SimpleDateFormat YMD = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
    public static SimpleDateFormat YMDDot = new SimpleDateFormat("yyyy.MM.dd", Locale.getDefault());
    public static SimpleDateFormat YMDv = new SimpleDateFormat("yyyy年MM月dd日", Locale.getDefault());
    public static SimpleDateFormat MD4 = new SimpleDateFormat("MM", Locale.getDefault());
    public static SimpleDateFormat MD3 = new SimpleDateFormat("dd", Locale.getDefault());
    public static SimpleDateFormat MD_MD = new SimpleDateFormat("MM月dd日", Locale.getDefault());
    public static SimpleDateFormat YMDHM = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault());
    public static SimpleDateFormat YMDHMS = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
    public static SimpleDateFormat MD = new SimpleDateFormat("MM-dd", Locale.getDefault());
    public static SimpleDateFormat MD1 = new SimpleDateFormat("M.d", Locale.getDefault());
    public static SimpleDateFormat MD2 = new SimpleDateFormat("MM/dd", Locale.getDefault());

    public static SimpleDateFormat HMS = new SimpleDateFormat("HH:mm:ss", Locale.getDefault());
    public static SimpleDateFormat HM = new SimpleDateFormat("HH:mm", Locale.getDefault());
    public static SimpleDateFormat MS = new SimpleDateFormat("mm:ss", Locale.getDefault());


    // 由时间戳获取年份
    public static String getYearOfDate(long time) {
        return YYYY.format(getCommonLengthTime(time));
    }
    // 由时间戳获取月.日
    public static String getMD1OfDate(long time) {
        return MD1.format(getCommonLengthTime(time));
    }
    // 由时间戳获取年月
    public static String getYMOfDate(long time) {
        return YM.format(getCommonLengthTime(time));
    }
    // 由时间戳获取要显示的日期字符串
    public static String getYMDOfDate(long time) {
        return YMD.format(getCommonLengthTime(time));
    }

    public static String getYMDOfDate(String str) {
        // Input that does not match yyyy-MM-dd HH:mm:ss gives an empty string.
        Date date = stringToDate(str, TIME_YYMMDD_HHMMSS);
        if (date == null)
            return "";
        return YMD.format(dateToLong(date));
    }

    /**
     * date must not be null, since dateToLong calls getTime on it.
     */
    public static String gettYMDOfDate(Date date) {
        return YMD.format(dateToLong(date));
    }

    // 由时间戳获取要显示的日期+时间字符串
    public static String getYMDHMOfDate(long time) {
        return YMDHM.format(getCommonLengthTime(time));
    }

    // 由时间戳获取要显示的日期+时间字符串
    public static String getYMDHMSOfDate(long time) {
        return YMDHMS.format(getCommonLengthTime(time));
    }

    public static String getHMSOfDate(long time) {
        return HMS.format(getCommonLengthTime(time));
    }

    public static String getMSOfDate(long time) {
        return MS.format(getCommonLengthTime(time));
    }

    /**
     * 将短的时间戳转化为长时间戳
     */
    private static long getCommonLengthTime(long time) {

        // Only a 13-digit value is taken as milliseconds; any other length is multiplied by 1000,
        // so the 10-digit 1234567890 becomes 1234567890000. Negative values and 12-digit
        // millisecond values are multiplied as well.
        return ("" + time).length() == 13 ? time : time * 1000;
    }

    public static final String TIME_YYMMDD = "yyyy-MM-dd";

    public static final String TIME_MM = "M";

    public static final String TIME_MMDD = "MM-dd";

    public static final String TIME_YY = "yyyy";

    public static final String TIME_HHMM = "HH:mm";

    public static final String TIME_HHMMSS = "HH:mm:ss";

    public static final String TIME_YYMMDD_HHMM = "yyyy-MM-dd HH:mm";

    public static final String TIME_YYMMDD_HHMMSS = "yyyy-MM-dd HH:mm:ss";

    public static final String TIME_dd = "d";

    public static final String TIME_YYMMDD_HHMMSS_S = "yyyy-MM-dd HH:mm:ss.S";

    public static final String TIME_YMMDD = "yy-MM-dd";

    public static final String TIME_YYMMDD_HHMMSS1 = "yyyy/MM/dd HH:mm";

    public static final String TIME_DD = "dd";

    public static final String TIME_MMDD_HHMMSS1 = "MM/dd HH:mm";

    public static final String TIME_MMDD_HHMMSS = "M月d日 HH时mm分";

    public static final String TIME_MMDD_CH = "M月d日";

    public static final String TIME_MM_CH = "MM月";

    public static final String TIME_YYMMDD_CH = "yyyy年MM月dd日";

    public static final String TIME_YYMM_CH = "yyyy年MM月";

    public static final String TIME_WEEK = "EEEE";// 星期

    /**
     * 获取完整的时间，format参数可参考DateFormatUtil的TIME_*类属性
     *
     * @param format
     *            时间格式
     */
    public static String getFullTime(String format) {
        // The one-argument SimpleDateFormat constructor uses the default locale, and the text
        // describes the moment of the call.
        return (new SimpleDateFormat(format)).format(new Date());
    }

    /**
     * 日期格式字符串转换成long型
     */
    public static long stringToLong(String strTime, String format) {
        // If parsing fails, stringToDate returns null and dateToLong then throws a
        // NullPointerException, so callers check stringToDate first.
        return dateToLong(stringToDate(strTime, format));
    }

    /**
     * 日期格式字符串转换成Date
     */
    public static Date stringToDate(String strTime, String format) {
        SimpleDateFormat formatter = new SimpleDateFormat(format);
        Date date = null;
        try {
            // A parse failure is printed and leaves date null instead of throwing. parse reads
            // from the start of the text and need not consume all of it.
            date = formatter.parse(strTime);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return date;
    }

    /**
     * 日期型转换成long型
     */
    public static long dateToLong(Date date) {
        return date.getTime();
    }

    /**
     * 将long转换成string
     */
    public static String longToString(long timestamp, String format) {
        SimpleDateFormat formatter = new SimpleDateFormat(format);
        return formatter.format(new Date(timestamp));
    }

    /**
     * 将string转换成另一种格式的string
     * @param timestamp string 原字符串
     * @param fromFormat 原字符串格式
     * @param toFormat 要转换的格式
     */
    public static String stringTimeFormatToFormat(String timestamp, String fromFormat, String toFormat) {
        // Empty, null or unparsable input returns an empty string instead of failing to parse.
        if (TextUtils.isEmpty(timestamp) || stringToDate(timestamp, fromFormat) == null)
            return "";
        else
            return longToString(stringToLong(timestamp, fromFormat), toFormat);
    }

    /**
     * 将string转换成另一种格式的string
     * @param timestamp string 原字符串
     * @param toFormat 要转换的格式
     */
    public static String stringTimeToFormat(String timestamp, String toFormat) {
        // Text that does not match yyyy-MM-dd HH:mm:ss gives an empty string.
        if (stringToDate(timestamp, DateFormatUtil.TIME_YYMMDD_HHMMSS) == null)
            return "";

        // The string is parsed twice, once for the null check and once here, both with the same
        // fixed pattern.
        return longToString(stringToLong(timestamp, DateFormatUtil.TIME_YYMMDD_HHMMSS), toFormat);
    }

    public static String secToHHMMSS(long second) {
        if (second <= 0)
            return "00:00:00";
        // Example: 3725 seconds gives minute 62, so the else branch yields h 1, m 2, r 3725 - 3600
        // - 120 = 5 and "01:02:05". Under an hour, 59 seconds gives "00:00:59".
        int minute = (int) (second / 60);
        String back;
        if (minute < 60) {
            int r = (int) (second % 60);
            back = "00:" + unitFormat(minute) + ":" + unitFormat(r);
        } else {
            int h = minute / 60;
            // From 100 hours, 360000 seconds, the text is capped at 99:59:59 so the hour field
            // stays two digits.
            if (h > 99)
                back = "99:59:59";
            else {
                int m = minute % 60;
                int r = (int) (second - h * 3600 - m * 60);
                back = unitFormat(h) + ":" + unitFormat(m) + ":" + unitFormat(r);
            }
        }
        return back;
    }

    public static String secToMMSS(long second) {
        if (second <= 0)
            return "00:00";
        // There is no hour field or cap, so minutes keep growing: 6000 seconds gives "100:00".
        int minute = (int) (second / 60);
        int r = (int) (second % 60);
        return unitFormat(minute) + ":" + unitFormat(r);
    }

    public static String unitFormat(int i) {
        String retStr = null;
        // Only 0 to 9 get a leading zero; negative numbers and values of 10 or more come back as
        // plain digits.
        if (i >= 0 && i < 10)
            retStr = "0" + Integer.toString(i);
        else
            retStr = "" + i;
        return retStr;
    }

    public static long getBeginTimeofMonth(String month) {
        Calendar date = Calendar.getInstance();
        // The string must hold the year in characters 0 to 3 and the month in characters 5 and 6,
        // as in yyyy-MM. Month "02" becomes Calendar index 1, set to 00:00:00 on day 1.
        date.set(Integer.parseInt(month.substring(0, 4)), Integer.parseInt(month.substring(5, 7)) - 1, 1, 0, 0, 0);
        return date.getTimeInMillis();
    }

    public static long getEndTimeofMonth(String month) {
        Calendar date = Calendar.getInstance();
        int m = Integer.parseInt(month.substring(5, 7));
        int y = Integer.parseInt(month.substring(0, 4));
        // 先定位到该月第一天，再取该月的最大天数
        date.set(y, m - 1, 1, 23, 59, 59);
        // Because day 1 was set just above, getActualMaximum measures the target month. Left on
        // today's day, say 31, a 30-day month would roll into the next month. Month "02" gives 28
        // or 29 depending on the year.
        date.set(Integer.parseInt(month.substring(0, 4)), m - 1, date.getActualMaximum(Calendar.DAY_OF_MONTH), 23, 59,
                59);
        return date.getTimeInMillis();
    }

    /**
     * 判断时间是否是当天
     * @Title: isToday
     */
    public static boolean isToday(long time) {
        // Both sides are formatted as yyyy-MM-dd in the default time zone, and the input passes
        // through getCommonLengthTime, so a seconds timestamp is accepted too.
        if (getYMDOfDate(time).equals(DateFormatUtil.YMD.format((new Date())))) return true;
        return false;
    }

    /**
     * 把yyyyMMdd格式的日期转成MM-dd
     */
    public static String formatDateToMD(String time) {
        SimpleDateFormat fromformats = new SimpleDateFormat("yyyyMMdd");
        SimpleDateFormat toformats = new SimpleDateFormat("MM-dd");
        String res = "";
        try {
            // Input not in yyyyMMdd form is printed and leaves res as the empty string.
            Date date = fromformats.parse(time);
            res = toformats.format(date);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return res;
    }

    /**
     * 把yyyyMMdd格式的日期转成yyyy-MM-dd
     */
    public static String formatDateToYMD(String time) {
        SimpleDateFormat fromformats = new SimpleDateFormat("yyyyMMdd");
        SimpleDateFormat toformats = new SimpleDateFormat("yyyy-MM-dd");
        String res = "";
        try {
            // As in formatDateToMD, a parse failure returns the empty string.
            Date date = fromformats.parse(time);
            res = toformats.format(date);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return res;
    }
}
