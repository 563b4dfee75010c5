/*
 * Turns a millisecond timestamp into text with the given formatter, which alone decides the
 * pattern, locale and time zone.
 */
package app.bloodpressure;

import java.text.SimpleDateFormat;
import java.util.Date;

public final class TimestampFormatter {

    /* Formats the millisecond timestamp with the formatter. */
    public static String formatTimestamp(long timestamp, SimpleDateFormat formatter, String errorPrefix) {
        String formatted = formatter.format(new Date(timestamp));
        return formatted;
    }
}
