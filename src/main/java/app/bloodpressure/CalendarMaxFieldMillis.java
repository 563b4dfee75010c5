package app.bloodpressure;

import java.util.Calendar;

public final class CalendarMaxFieldMillis {
    /* Sets field_value to the actual maximum of field and returns the millis divided by divisor. */
    public static long maxFieldMillis(Calendar calendar, int field, int field_value, long divisor) {
        // The maximum is read from field but written to field_value. A divisor of 1000 gives whole
        // seconds.
        calendar.set(field_value, calendar.getActualMaximum(field));
        return calendar.getTimeInMillis() / divisor;
    }
}
