/*
 * Converts a calendar to the Date of its current time with a single getTime call.
 */
package app.bloodpressure;

import java.util.Calendar;
import java.util.Date;

public final class CalendarToDate {
    public static Date calendarToDate(Calendar calendar, String message, String reason) {
        Date date = calendar.getTime();
        return date;
    }
}
