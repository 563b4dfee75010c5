package app.bloodpressure;

import java.util.Calendar;

public final class CalendarSetAddMillis {
    /* Sets one calendar field, adds an amount to another and returns the resulting millis. */
    public static long setFieldsAddAndGetMillis(Calendar calendar, int field, int field_value, int addField, int amount) {
        // The set happens before the add, so the amount counts from the newly set value.
        calendar.set(field, field_value);
        calendar.add(addField, amount);
        return calendar.getTimeInMillis();
    }
}
