/*
 * Formats numbers, timestamps and durations as display strings, parses dates back to epoch millis,
 * and computes local day and month boundaries. Null inputs print as "--" for numbers and as the
 * epoch for times. Timestamps use English symbols in the default time zone, except in
 * formatTimeWithDefaultLocale. The two range methods fill a caller's two-element array in place
 * and share one static Calendar, so they are synchronized.
 */
package com.quanotra.base.util;

import java.text.DecimalFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.Locale;

public class FormatUtils {
    /**
     * Shared by getDayRange and getOneMonthAgoRange, which are synchronized on the class. Each call
     * resets every field it reads, in the default time zone.
     */
    private static final Calendar CALENDAR = Calendar.getInstance();

    /* format number or time to string */
    public static String formatNumber(Integer number) {
        if (number == null)
            return "--";
        // Grouped with no decimals in the default locale's symbols; under English symbols 1234567
        // becomes "1,234,567".
        return new DecimalFormat("#,##0").format(number);
    }

    public static String formatNumber(Long number) {
        if (number == null)
            return "--";
        return new DecimalFormat("#,##0").format(number);
    }

    public static String formatNumber(Float number) {
        if (number == null)
            return "--";
        // One decimal always and a second only when nonzero, rounded half-even: 2 gives "2.0" and
        // 3.14159 gives "3.14".
        return new DecimalFormat("#,##0.0#").format(number);
    }

    public static String formatNumber(Double number) {
        if (number == null)
            return "--";
        return new DecimalFormat("#,##0.0#").format(number);
    }

    public static String formatTimeToMillis(Long time) {
        return formatTime("yyyy-MM-dd HH:mm:ss.SSS", time);
    }

    public static String formatTimeToSecond(Long time) {
        return formatTime("yyyy-MM-dd HH:mm:ss", time);
    }

    public static String formatTimeToMinute(Long time) {
        return formatTime("yyyy-MM-dd HH:mm", time);
    }

    public static String formatTimeToDay(Long time) {
        return formatTime("yyyy-MM-dd", time);
    }

    public static long parseDayToTime(String time) throws ParseException {
        return parseDate("yyyy-MM-dd", time);
    }

    public static String formatTimeToMonth(Long time) {
        return formatTime("yyyy-MM", time);
    }

    public static String formatSecondToTime(Integer time) {
        if (time == null) {
            time = 0;
        }

        // Example: 3725 gives hh 1, mm 2, ss 5, so "01:02:05"; 125 has hh 0 and drops the hour
        // field, giving "02:05", and null counts as zero, giving "00:00".
        final int hh = time / 3600;
        final int mm = (time % 3600) / 60;
        final int ss = time % 60;
        if (hh > 0) {
            return String.format(Locale.ENGLISH, "%02d:%02d:%02d", hh, mm, ss);
        } else {
            return String.format(Locale.ENGLISH, "%02d:%02d", mm, ss);
        }
    }

    public static String formatTime(String pattern, Long time) {
        // Locale.ENGLISH fixes month names and ASCII digits while the zone stays the default one;
        // a new formatter per call means no SimpleDateFormat instance, which is not thread-safe,
        // is shared.
        final SimpleDateFormat format = new SimpleDateFormat(pattern, Locale.ENGLISH);

        if (time == null) {
            time = 0L;
        }

        // DateFormat.format accepts a Number as epoch millis, so a null time prints the epoch
        // instant as seen in the default zone.
        return format.format(time);
    }

    public static String formatTimeWithDefaultLocale(String pattern, Long time) {
        // Same as formatTime, but names of months and days follow the device locale.
        final SimpleDateFormat format = new SimpleDateFormat(pattern, Locale.getDefault());

        if (time == null) {
            time = 0L;
        }

        return format.format(time);
    }

    public static long parseDate(String pattern, String time) throws ParseException {
        if (time == null)
            throw new ParseException("dateStr == null" ,0);

        final SimpleDateFormat format = new SimpleDateFormat(pattern, Locale.ENGLISH);
        // SimpleDateFormat is lenient by default, so out-of-range fields roll over instead of
        // failing.
        final Date date = format.parse(time);
        if (date == null)
            throw new ParseException("date == null" ,0);

        return date.getTime();
    }

    public static long todayTime() {
        // Local midnight of the current day, in epoch millis.
        final Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);

        return calendar.getTimeInMillis();
    }

    public static long currentMonthTime() {
        final Calendar calendar = Calendar.getInstance();
        // Day one of the current month at local midnight.
        calendar.set(Calendar.DAY_OF_MONTH, 1);
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);

        return calendar.getTimeInMillis();
    }

    /**
     * get the start time/end time of the day containing time
     * If time < 0:
     *   dayRange = {null, null}
     * else:
     *   dayRange = {the day's start time, the day's end time}
     * The end time equals the next day's start time -1
     */
    public static synchronized void getDayRange(long time, Long[] dayRange) {
        // The caller's array is filled in place, so its length is checked before anything is
        // written.
        if (dayRange.length != 2)
            throw new IllegalArgumentException("dayRange.length must be 2");

        if (time < 0) {
            dayRange[0] = null;
            dayRange[1] = null;
        } else {
            CALENDAR.setTimeInMillis(time);
            CALENDAR.set(Calendar.HOUR_OF_DAY, 0);
            CALENDAR.set(Calendar.MINUTE, 0);
            CALENDAR.set(Calendar.SECOND, 0);
            CALENDAR.set(Calendar.MILLISECOND, 0);
            dayRange[0] = CALENDAR.getTimeInMillis();

            // Adding a calendar day rather than 24 hours keeps the end correct on days with a
            // daylight-saving shift. Example: a time at 15:30 yields that day's 00:00:00.000 and
            // 23:59:59.999.
            CALENDAR.add(Calendar.DATE, 1);
            dayRange[1] = CALENDAR.getTimeInMillis() - 1;
        }
    }



    /**
     * @param monthRange return the range of one month before day
     *                   [0] = the start of the next day's date one month earlier
     *                   [1] = the end of day
     *                   If day < 0, both are null.
     */
    public static synchronized void getOneMonthAgoRange(long day, Long[] monthRange) {
        if (monthRange.length != 2)
            throw new IllegalArgumentException("monthRange.length must be 2");

        if (day < 0) {
            monthRange[0] = null;
            monthRange[1] = null;
        } else {
            CALENDAR.setTimeInMillis(day);
            CALENDAR.set(Calendar.HOUR_OF_DAY, 0);
            CALENDAR.set(Calendar.MINUTE, 0);
            CALENDAR.set(Calendar.SECOND, 0);
            CALENDAR.set(Calendar.MILLISECOND, 0);

            // endTime
            CALENDAR.add(Calendar.DATE, 1);
            monthRange[1] = CALENDAR.getTimeInMillis() - 1;

            // startTime
            CALENDAR.add(Calendar.MONTH, -1);
            monthRange[0] = CALENDAR.getTimeInMillis();
        }
    }

    public static Calendar newDayCalendar(Calendar calendar) {
        // Copies only the year, month and day, read in the source calendar's zone, into a new
        // GregorianCalendar at midnight in the default zone and locale.
        return new GregorianCalendar(
                calendar.get(Calendar.YEAR),
                calendar.get(Calendar.MONTH),
                calendar.get(Calendar.DAY_OF_MONTH)
        );
    }
}
