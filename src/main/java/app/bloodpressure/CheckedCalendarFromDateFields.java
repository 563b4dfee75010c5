/*
 * Builds a new calendar in the default zone at source and sets two fields in order, so if both
 * name the same field, the second value wins.
 */
package app.bloodpressure;

import java.util.Calendar;
import java.util.Date;

public final class CheckedCalendarFromDateFields {
    /* Returns a calendar at source with two fields set. */
    public static Calendar checkedCalendarWithFields(Date date, String message, Date source, int field, int field_value, int field_3, int field_4) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(source);
        calendar.set(field, field_value);
        calendar.set(field_3, field_4);
        return calendar;
    }
}
