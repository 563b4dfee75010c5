package app.bloodpressure;

import androidx.lifecycle.MutableLiveData;

import app.util.DateRangeUtils;

import java.util.Calendar;
import java.util.Date;

public final class AltDateValueLiveDataUpdater {
    /* Posts the week range of the calendar's date to the live data. */
    public static void updateAltDateValue(Calendar calendar, String value, MutableLiveData date_set) {
        // setValue must run on the main thread. The value argument is ignored; the week range is
        // posted instead.
        Date date = calendar.getTime();
        date_set.setValue(DateRangeUtils.getWeekRange(date));
    }
}
