package app.bloodpressure;

import java.util.Calendar;
import java.util.Date;

public final class CalendarFromDateFields {
    /* Returns a calendar at the given date with two fields set. */
    public static Calendar calendarWithFields(Date date, int field, int field_value, int field2, int field2_value) {
        // Each call returns a new calendar in the default time zone and locale, set to the date's
        // instant.
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        calendar.set(field, field_value);
        calendar.set(field2, field2_value);
        return calendar;
    }
}
