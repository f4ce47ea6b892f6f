/*
 * Checks DateFormatUtil under Robolectric: second counts become clock text, and date text is
 * converted between patterns, with empty or mismatched input giving an empty string.
 */
package com.braviro.study.util.timearea;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DateFormatUtilTest {

    @Test
    public void secondsBecomeClockTexts() {
        assertEquals("00:00:00", DateFormatUtil.secToHHMMSS(0));
        // 3725 seconds is 1 hour, 2 minutes and 5 seconds.
        assertEquals("01:02:05", DateFormatUtil.secToHHMMSS(3725));
        // 360000 seconds is 100 hours, yet the text stops at 99:59:59.
        assertEquals("99:59:59", DateFormatUtil.secToHHMMSS(100 * 3600));
        // The minute field does not roll into hours, so 3725 seconds reads as 62 minutes and 5
        // seconds.
        assertEquals("62:05", DateFormatUtil.secToMMSS(3725));
    }

    @Test
    public void formatsConvertAndEmptyOrUnparsableGivesEmpty() {
        assertEquals("", DateFormatUtil.stringTimeFormatToFormat("", DateFormatUtil.TIME_YYMMDD, DateFormatUtil.TIME_MMDD));
        // Only the month and day of the parsed date reach the output.
        assertEquals("03-07", DateFormatUtil.stringTimeFormatToFormat("2024-03-07", DateFormatUtil.TIME_YYMMDD, DateFormatUtil.TIME_MMDD));
        // text in another format gives empty too
        assertEquals("", DateFormatUtil.stringTimeFormatToFormat("2024/03/07", DateFormatUtil.TIME_YYMMDD, DateFormatUtil.TIME_MMDD));
        assertEquals("", DateFormatUtil.stringTimeToFormat("2024-03-07", DateFormatUtil.TIME_MMDD));
        // a date before late 2001 has a twelve-digit millisecond value
        assertEquals("2000-01-01", DateFormatUtil.getYMDOfDate("2000-01-01 08:00:00"));
    }
}
