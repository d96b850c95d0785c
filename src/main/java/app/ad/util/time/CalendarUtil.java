/*
 * Calendar helpers in the device's default time zone: whether now is past a given time today, and
 * whether a timestamp shares today's day of year.
 */
package app.ad.util.time;

import java.util.Calendar;

import kotlin.Pair;

/**
 * 日历工具。
 */
public final class CalendarUtil {

    public static final CalendarUtil INSTANCE = new CalendarUtil();

    private CalendarUtil() {
    }

    public final boolean isAfterTime(int hour, int minute) {
        Calendar now = Calendar.getInstance();
        Calendar target = Calendar.getInstance();
        // Only hour and minute are replaced, so at 15:00 isAfterTime(14, 30) is true and
        // isAfterTime(16, 0) is false.
        target.set(Calendar.HOUR_OF_DAY, hour);
        target.set(Calendar.MINUTE, minute);
        return now.after(target);
    }

    /**
     * 判断 millis 与当前时间是否为一年中的同一天，并返回当前时间。
     */
    public static Pair<Boolean, Calendar> checkSameDay(long millis) {
        Calendar now = Calendar.getInstance();
        Calendar other = Calendar.getInstance();
        other.setTimeInMillis(millis);
        boolean sameDay = now.get(Calendar.DAY_OF_YEAR) == other.get(Calendar.DAY_OF_YEAR);
        return new Pair<>(sameDay, now);
    }
}
