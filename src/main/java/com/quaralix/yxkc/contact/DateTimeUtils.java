/*
 * Computes day and month boundaries and labels in the default time zone. millis2Recently labels a
 * timestamp against today's midnight, which it takes from getWeeOfToday. The four Joda-based
 * methods return the start or end of a day or calendar month counted back from now. Each of the
 * four Joda methods scales its result by 1000 if it has exactly 10 decimal digits, treating such a
 * value as seconds.
 */
package com.quaralix.yxkc.contact;

import java.util.Calendar;

import org.joda.time.DateTime;

public class DateTimeUtils {

    /**
     * 把毫秒数转成近期(今天、明天或后天的)时刻字符串
     *
     * @param millis 欲转换的毫秒数
     * @return yyyy-MM-dd HH:mm 或 今天/明天/后天 HH:mm,如2017-03-04 22:30 或 明天 22:30
     */
    public static String millis2Recently(long millis) {
        // The buckets are half-open 24-hour windows counted from this midnight: [0,1d) is today,
        // [1d,2d) is tomorrow and [2d,3d) is the day after. Anything earlier or later gets the
        // full date, so midnight + 25 h gives "明天 01:00".
        long weeOfToday = getWeeOfToday();

        String result;

        if (millis >= weeOfToday
                && millis < weeOfToday + 24 * 60 * 60 * 1000) { // 今天
            result = String.format("今天 %tR", millis);
        } else if (millis >= weeOfToday + 24 * 60 * 60 * 1000
                && millis < weeOfToday + 2 * 24 * 60 * 60 * 1000) { // 明天
            result = String.format("明天 %tR", millis);
        } else if (millis >= weeOfToday + 2 * 24 * 60 * 60 * 1000
                && millis < weeOfToday + 3 * 24 * 60 * 60 * 1000) { // 后天
            result = String.format("后天 %tR", millis);
        } else {
            // %tF prints yyyy-MM-dd and %tR prints HH:mm, both from the same millis argument, for
            // example "2017-03-04 22:30".
            result = String.format("%tF %tR", millis, millis);
        }

        return result;
    }

    /**
     * 获得今天凌晨0点的毫秒数
     *
     * @return 今天凌晨0点的毫秒数
     */
    public static long getWeeOfToday() {
        // Only the time-of-day fields of the current moment are reset and the date is kept, so the
        // result is 00:00:00.000 of today in the default zone.
        Calendar cal = Calendar.getInstance();
        cal.set(Calendar.HOUR_OF_DAY, 0);
        cal.set(Calendar.SECOND, 0);
        cal.set(Calendar.MINUTE, 0);
        cal.set(Calendar.MILLISECOND, 0);
        return cal.getTimeInMillis();
    }

    /**
     * @param day 从现在往前多少天
     * @return 凌晨时间戳
     */
    public static long getDayStartMills(int day) {
        // The day count is taken back from now, so 0 means today and 1 means yesterday. Hour,
        // minute and second are then set to their minimum values.
        long begin = DateTime.now().minusDays(day).hourOfDay().withMinimumValue().minuteOfHour().withMinimumValue().secondOfMinute().withMinimumValue().getMillis();
        if (String.valueOf(begin).length() == 10) {
            return begin * 1000L;
        } else {
            return begin;
        }
    }

    /**
     * @param day 从现在往前多少天
     * @return 结束时间戳
     */
    public static long getDayEndMills(int day) {
        long end = DateTime.now().minusDays(day).hourOfDay().withMaximumValue().minuteOfHour().withMaximumValue().secondOfMinute().withMaximumValue().getMillis();
        if (String.valueOf(end).length() == 10) {
            return end * 1000L;
        } else {
            return end;
        }
    }

    /**
     * @param month 从现在往前多少个月
     * @return 月初时间戳
     */
    public static long getMonthStartMills(int month) {
        long begin = DateTime.now().minusMonths(month).dayOfMonth().withMinimumValue().hourOfDay().withMinimumValue().minuteOfHour().withMinimumValue().secondOfMinute().withMinimumValue().getMillis();
        if (String.valueOf(begin).length() == 10) {
            return begin * 1000L;
        } else {
            return begin;
        }
    }

    /**
     * @param month 从现在往前多少个月
     * @return 月末时间戳
     */
    public static long getMonthEndMills(int month) {
        // The maximum of dayOfMonth depends on the target month, so a February result lands on the
        // 28th or 29th with the time set to 23:59:59.
        long end = DateTime.now().minusMonths(month).dayOfMonth().withMaximumValue().hourOfDay().withMaximumValue().minuteOfHour().withMaximumValue().secondOfMinute().withMaximumValue().getMillis();
        if (String.valueOf(end).length() == 10) {
            return end * 1000L;
        } else {
            return end;
        }
    }
}
