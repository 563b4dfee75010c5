package app.bloodpressure;

import java.text.SimpleDateFormat;
import java.util.Date;

public final class TimestampSubstringFormatter {

    /* Formats the millisecond timestamp with the formatter and returns the part between begin and endOfString. */
    public static String formatTimestampSubstring(long timestamp, SimpleDateFormat formatter, String message, int begin, int endOfString) {
        String formatted = formatter.format(new Date(timestamp));

        // begin and endOfString must fit within the formatted length, or substring throws. For
        // example, 11 to 16 on "yyyy.MM.dd HH:mm:ss" gives "HH:mm".
        return formatted.substring(begin, endOfString);
    }
}
