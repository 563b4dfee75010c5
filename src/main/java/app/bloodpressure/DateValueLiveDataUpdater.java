package app.bloodpressure;

import androidx.lifecycle.MutableLiveData;

import app.util.DateRangeUtils;

import java.util.Calendar;
import java.util.Date;

public final class DateValueLiveDataUpdater {
    /* Posts the month range of the calendar's date to the live data. */
    public static void updateDateValue(Calendar calendar, String value, MutableLiveData liveData) {
        // setValue must run on the main thread. The value argument is ignored; the month range
        // replaces it.
        Date date = calendar.getTime();
        liveData.setValue(DateRangeUtils.getMonthRange(date));
    }
}
