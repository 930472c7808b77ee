/*
 * Converts the API's fixed-format UTC timestamps to epoch milliseconds, then shows those
 * milliseconds as a countdown or as date and time text. Every method goes through toMillis, which
 * builds a new formatter on each call, so no SimpleDateFormat is shared between threads.
 */
package utils;

import android.content.Context;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

/**
 * Reads the API's ISO start times ("2024-03-01T09:15:00.000Z", UTC) and shows them in the device's
 * time zone.
 */
public class TimeHelper {

    public TimeHelper() {
    }

    public TimeHelper(Context context) {
    }

    public long toMillis(String isoTime) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.US);
        format.setTimeZone(TimeZone.getTimeZone("UTC"));
        try {
            return format.parse(isoTime).getTime();
        } catch (ParseException e) {
            // A string that breaks the pattern, for example one with no milliseconds, becomes an
            // unchecked IllegalArgumentException.
            throw new IllegalArgumentException(e);
        }
    }

    /** Milliseconds from now until the given start time; negative once it has passed. */
    public long millisUntil(String isoTime) {
        // Example: a start time 90 s ahead gives 90000.
        return toMillis(isoTime) - System.currentTimeMillis();
    }

    public String localDate(String isoTime) {
        return new SimpleDateFormat("dd MMM yyyy", Locale.US).format(new Date(toMillis(isoTime)));
    }

    public String localTime(String isoTime) {
        // These formatters keep the default time zone, which turns the UTC instant into
        // device-local text. For example, 09:15 UTC shows as 03:00 PM at UTC+5:45.
        return new SimpleDateFormat("hh:mm a", Locale.US).format(new Date(toMillis(isoTime)));
    }
}
