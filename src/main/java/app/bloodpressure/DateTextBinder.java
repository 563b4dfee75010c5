package app.bloodpressure;

import android.widget.TextView;

import app.util.DateRangeUtils;

import java.util.Calendar;
import java.util.Date;

public final class DateTextBinder {
    /* Shows the calendar's date, formatted as year and month, in the text view. */
    public static void setDateText(Calendar calendar, String suffix, TextView textview) {
        // suffix is not read; the text depends only on the calendar's current time.
        Date date = calendar.getTime();
        textview.setText(DateRangeUtils.formatYearMonth(date));
    }
}
