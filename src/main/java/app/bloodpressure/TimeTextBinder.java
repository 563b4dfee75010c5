package app.bloodpressure;

import android.widget.TextView;

import app.util.DateRangeUtils;

import java.util.Calendar;
import java.util.Date;

public final class TimeTextBinder {
    /* Shows the week range of the calendar's date in the text view. */
    public static void setTimeText(Calendar calendar, String suffix, TextView textview) {
        // suffix is not read; the shown range depends only on the calendar's time.
        Date date = calendar.getTime();
        textview.setText(DateRangeUtils.formatWeekRange(date));
    }
}
