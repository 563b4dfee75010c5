package app.bloodpressure;

import java.util.Calendar;

public final class CalendarSetBothMillis {
    /* Sets two calendar fields and returns the resulting millis. */
    public static long setBothFieldsAndGetMillis(Calendar calendar, int field, int field2, int field3, int field4) {
        // Fields are set in argument order, so a later set of the same field wins.
        calendar.set(field, field2);
        calendar.set(field3, field4);
        return calendar.getTimeInMillis();
    }
}
