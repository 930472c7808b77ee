/*
 * The constructor does all the arithmetic once; the getters only return the stored parts.
 */
package helpers;

import android.content.Context;

/**
 * Splits a remaining time in milliseconds into whole days, hours, minutes and seconds.
 */
public class CountdownTime {
    private final long days;
    private final long hours;
    private final long minutes;
    private final long seconds;

    public CountdownTime(Context context, long remainingMillis) {
        // Integer division drops the leftover milliseconds, and a negative input gives negative
        // parts.
        long totalSeconds = remainingMillis / 1000;
        // For example, 90061000 ms is 90061 s, which gives 1 day, 1 hour, 1 minute and 1 second.
        days = totalSeconds / 86400;
        hours = totalSeconds % 86400 / 3600;
        minutes = totalSeconds % 3600 / 60;
        seconds = totalSeconds % 60;
    }

    public long getDays() {
        return days;
    }

    public long getHours() {
        return hours;
    }

    public long getMinutes() {
        return minutes;
    }

    public long getSeconds() {
        return seconds;
    }
}
