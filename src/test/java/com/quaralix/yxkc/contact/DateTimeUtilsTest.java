/*
 * Checks that millis2Recently names today, tomorrow and the day after, and gives any other day as
 * a date with the time kept.
 */
package com.quaralix.yxkc.contact;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class DateTimeUtilsTest {

    private static final long HOUR = 60 * 60 * 1000L;
    private static final long DAY = 24 * HOUR;

    @Test
    public void millis2RecentlyNamesTheNextThreeDaysAndDatesTheRest() {
        long wee = DateTimeUtils.getWeeOfToday();
        // 22:30 on the current local day, counted from getWeeOfToday.
        long at = wee + 22 * HOUR + 30 * 60 * 1000L;
        assertEquals("今天 22:30", DateTimeUtils.millis2Recently(at));
        assertEquals("明天 22:30", DateTimeUtils.millis2Recently(at + DAY));
        assertEquals("后天 22:30", DateTimeUtils.millis2Recently(at + 2 * DAY));
        // Three days ahead, or a day back, the day falls in the %tF (yyyy-MM-dd) form.
        assertEquals(String.format("%tF 22:30", at + 3 * DAY), DateTimeUtils.millis2Recently(at + 3 * DAY));
        assertEquals(String.format("%tF 22:30", at - DAY), DateTimeUtils.millis2Recently(at - DAY));
    }
}
