/*
 * Converts between the server's stamp strings, Date and GregorianCalendar, and turns them into
 * text. parse and toCalendar read stamps in the default zone and locale. The day helpers compare
 * calendars by local calendar day through dayNumber. The format methods either take an explicit
 * pattern or use the device's short and medium styles.
 */
package com.brirenex.cavagrande.util;

import java.text.DateFormat;
import java.text.ParsePosition;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;

/**
 * Reads and shows the server's time stamps, "yyyy-MM-dd HH:mm:ss" in local time.
 */
public class DateUtils {

    private static final String STAMP_PATTERN = "yyyy-MM-dd HH:mm:ss";
    private static final long DAY_MILLIS = 24 * 60 * 60 * 1000L;

    /**
     * The stamp as a date, or null when it is not in the stamp form.
     */
    public static Date parse(String stamp) {
        // The ParsePosition form returns null instead of throwing when the text does not match;
        // any text after a complete stamp is ignored.
        return stamp == null ? null : new SimpleDateFormat(STAMP_PATTERN).parse(stamp, new ParsePosition(0));
    }

    public static GregorianCalendar toCalendar(String stamp) {
        GregorianCalendar calendar = new GregorianCalendar();
        calendar.setTime(parse(stamp));
        return calendar;
    }

    public static long now() {
        return System.currentTimeMillis();
    }

    public static boolean isBefore(GregorianCalendar first, GregorianCalendar second) {
        return first.before(second);
    }

    /**
     * Calendar days from first to second, counted on the dates alone: today to tomorrow 23:59 is 1.
     */
    public static int daysBetween(GregorianCalendar first, GregorianCalendar second) {
        // Negative when second falls on an earlier day: from tomorrow back to today gives -1.
        return (int) (dayNumber(second) - dayNumber(first));
    }

    /**
     * Shifts the UTC millis by the calendar's own zone and daylight offsets so that dividing by
     * DAY_MILLIS counts local days. At UTC+2, local 00:30 is 22:30 UTC of the previous day, and
     * adding the 2 hours moves it onto the local day.
     */
    private static long dayNumber(Calendar calendar) {
        return (calendar.getTimeInMillis() + calendar.get(Calendar.ZONE_OFFSET) + calendar.get(Calendar.DST_OFFSET))
                / DAY_MILLIS;
    }

    /**
     * True when current falls on another calendar day than last.
     */
    public static boolean isNewDay(GregorianCalendar last, GregorianCalendar current) {
        // Either direction counts, because any non-zero difference, positive or negative, is a new
        // day.
        return daysBetween(last, current) != 0;
    }

    public static String format(Date date, String pattern) {
        // The pattern is applied in the default locale and time zone.
        return new SimpleDateFormat(pattern).format(date);
    }

    public static String format(Calendar calendar, String pattern) {
        return format(calendar.getTime(), pattern);
    }

    /**
     * Short date and time in the device's style.
     */
    public static String format(long millis) {
        // Uses the default locale and time zone.
        return DateFormat.getDateTimeInstance(DateFormat.SHORT, DateFormat.SHORT).format(new Date(millis));
    }

    public static String formatHour(Date date) {
        // 24-hour clock: 9:05 in the evening gives "21:05".
        return format(date, "HH:mm");
    }

    public static String formatHour(Calendar calendar) {
        return formatHour(calendar.getTime());
    }

    /**
     * The date in the device's medium style.
     */
    public static String formatDate(Date date) {
        return DateFormat.getDateInstance(DateFormat.MEDIUM).format(date);
    }

    public static String formatDate(Calendar calendar) {
        return formatDate(calendar.getTime());
    }

    /**
     * How long ago millis was, in the device's language, such as "5 minutes ago".
     */
    public static String timeAgo(long millis) {
        // The minimum resolution is one minute, so a time a few seconds ago is reported in minutes
        // rather than seconds; future times read as "in ...".
        return android.text.format.DateUtils.getRelativeTimeSpanString(millis, now(),
                android.text.format.DateUtils.MINUTE_IN_MILLIS).toString();
    }
}
