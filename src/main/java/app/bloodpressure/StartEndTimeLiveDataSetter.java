package app.bloodpressure;

import androidx.lifecycle.MutableLiveData;

import com.velraro.watch.model.StartEndTimeBean;

public final class StartEndTimeLiveDataSetter {
    /* Posts a new start/end time pair to the live data. */
    public static void setStartEndRange(long start_time, long end_time, MutableLiveData mutableLiveData) {
        // Both times are stored as given. ChartDataObserver multiplies the start time by 1000, so
        // it is expected in seconds.
        mutableLiveData.setValue(new StartEndTimeBean(start_time, end_time));
    }
}
