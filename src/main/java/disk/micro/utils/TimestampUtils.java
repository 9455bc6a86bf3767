/*
 * Formats epoch times as date and time text, and measures the gap between two formatted times.
 * Each format call builds a new SimpleDateFormat in the device's default time zone and locale, so
 * no formatter is shared between threads. The seconds-based methods multiply by 1000 before
 * formatting. The distance methods parse both strings with the full pattern and divide the
 * millisecond gap.
 */
package disk.micro.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

/**
 * Date texts. The timestamp2Date* methods take seconds, the timestamp2DateStandard* ones
 * milliseconds (callers divide the server's millisecond times by 1000 for the former).
 */
public class TimestampUtils {

    private static final String DETAIL = "yyyy-MM-dd HH:mm:ss";

    private static String format(String pattern, long millis) {
        return new SimpleDateFormat(pattern).format(new Date(millis));
    }

    /** yyyy-MM-dd */
    public static String timestamp2Date(long seconds) {
        // Example: 86400 seconds becomes 86400000 ms, which is 1970-01-02 in UTC; a device in
        // another time zone can show a different day.
        return format("yyyy-MM-dd", seconds * 1000);
    }

    public static String timestamp2Date(String seconds) {
        // Throws NumberFormatException when the text is not a plain long.
        return timestamp2Date(Long.parseLong(seconds));
    }

    /** HH:mm:ss */
    public static String timestamp2Date_time(long seconds) {
        return format("HH:mm:ss", seconds * 1000);
    }

    /** HH:mm */
    public static String timestamp2DateTimes(String seconds) {
        return format("HH:mm", Long.parseLong(seconds) * 1000);
    }

    /** yyyy-MM-dd HH:mm:ss */
    public static String timestamp2Date_detail(long seconds) {
        return format(DETAIL, seconds * 1000);
    }

    /** MM-dd */
    public static String timestamp2Date_noyear(long seconds) {
        return format("MM-dd", seconds * 1000);
    }

    /** MM-dd; its caller appends the time itself. */
    public static String timestamp2Date_detail_noyear(long seconds) {
        return format("MM-dd", seconds * 1000);
    }

    /** yyyy-MM-dd HH:mm:ss */
    public static String timestamp2DateStandard_detail(long millis) {
        return format(DETAIL, millis);
    }

    /** HH:mm:ss */
    public static String timestamp2DateStandard_time(long millis) {
        return format("HH:mm:ss", millis);
    }

    /** Today as yyyy-MM-dd. */
    public static String getTodayCalendar() {
        return format("yyyy-MM-dd", System.currentTimeMillis());
    }

    /** Yesterday as yyyy-MM-dd. */
    public static String getYestoryDate() {
        Calendar calendar = Calendar.getInstance();
        // Subtracting a day through Calendar handles month and year rollover, so on March 1 it
        // gives the last day of February.
        calendar.add(Calendar.DAY_OF_MONTH, -1);
        return format("yyyy-MM-dd", calendar.getTimeInMillis());
    }

    public static boolean isWeekend(Calendar calendar) {
        int day = calendar.get(Calendar.DAY_OF_WEEK);
        return day == Calendar.SATURDAY || day == Calendar.SUNDAY;
    }

    /** Whole days from the second to the first time (both yyyy-MM-dd HH:mm:ss). */
    public static long getDistance_day(String now, String then) {
        // Integer division truncates toward zero: a gap of 47 hours gives 1 day, and a then later
        // than now gives a negative count.
        return distance(now, then) / (24 * 60 * 60 * 1000L);
    }

    /** Whole hours from the second to the first time. */
    public static long getDistance_hour(String now, String then) {
        return distance(now, then) / (60 * 60 * 1000L);
    }

    /** Whole minutes from the second to the first time. */
    public static long getDistance_min(String now, String then) {
        return distance(now, then) / (60 * 1000L);
    }

    /**
     * Returns now minus then in milliseconds. If either string fails to parse, the gap is 0, so
     * all three distance methods report 0 for bad input.
     */
    private static long distance(String now, String then) {
        SimpleDateFormat df = new SimpleDateFormat(DETAIL);
        try {
            return df.parse(now).getTime() - df.parse(then).getTime();
        } catch (ParseException e) {
            return 0;
        }
    }
}
