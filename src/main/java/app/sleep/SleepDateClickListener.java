/*
 * Handles clicks on the sleep screen's date and sleep buttons, and the mode given at construction
 * picks the action. Two modes move the fragment's shared calendar back or forward by one day, week
 * or month, as set by the fragment's dateType. They write a new label into dateText and publish a
 * start and end range, in epoch seconds, to the fragment's timeRange LiveData. The forward path
 * then disables nextButton once the calendar reaches the current day or month, and the back path
 * re-enables it first. The other two modes work only inside a clock window that the fragment
 * checks; they post a SleepToggleTask to the device connection's handler and show a toast.
 */
package app.sleep;

import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.lifecycle.MutableLiveData;

import app.ble.BleDeviceConnection;
import app.ble.SleepToggleTask;
import app.media.MathFunction;
import kotlin.jvm.internal.Ref;
import app.util.DateRangeUtils;
import app.util.LogUtils;

import com.velraro.app.hwear.R;
import com.velraro.watch.model.StartEndTimeBean;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Objects;

public final class SleepDateClickListener implements View.OnClickListener {
    /**
     * Selects the action: 0 and 1 are the time-gated sleep toggles, 2 steps back, and any other
     * value steps forward.
     */
    public final int mode;
    /**
     * Holds the calendar, dateType, binding, timeRange and repository that each mode reads or
     * changes.
     */
    public final SleepDimFragment fragment;

    @Override
    public final void onClick(View view) {
        switch (this.mode) {
            default: {
                // Step forward one day, week or month
                SleepDimFragment fragment = this.fragment;
                MathFunction.requireNonNullParam(fragment, "this$0");
                // Read once per click; the calendar moves only when this is "day", "week" or
                // "month".
                String dateType = fragment.dateType;
                if (dateType != null) {
                    // The hash switch is only a fast path; each case checks again with equals, so
                    // an unknown or colliding dateType breaks out with the calendar unchanged. The
                    // next-button check below still runs in that case.
                    switch (dateType.hashCode()) {
                        case 3645428: {
                            if (!dateType.equals("week")) break;
                            // Calendar field 5 is DAY_OF_MONTH; adding 7 carries over month and
                            // year boundaries as needed.
                            fragment.calendar.add(5, 7);
                            TextView viewById = fragment.getBinding().dateText;
                            Date time = fragment.calendar.getTime();
                            MathFunction.requireNotNullWithMessage(time, "calendar.time");
                            // The week label and range come from DateRangeUtils, which is given
                            // the moved calendar's instant as it is, not a normalized start of
                            // week.
                            viewById.setText(DateRangeUtils.formatWeekRange(time));
                            MutableLiveData<StartEndTimeBean> mutableLiveData = fragment.timeRange;
                            Date time2 = fragment.calendar.getTime();
                            MathFunction.requireNotNullWithMessage(time2, "calendar.time");
                            mutableLiveData.setValue(DateRangeUtils.getWeekRange(time2));
                            break;
                        }
                        case 104080000: {
                            if (!dateType.equals("month")) break;
                            // Field 2 is MONTH; Calendar clamps the day, so stepping from the 31st
                            // into a 30-day month lands on the 30th.
                            fragment.calendar.add(2, 1);
                            TextView viewById2 = fragment.getBinding().dateText;
                            Date time3 = fragment.calendar.getTime();
                            MathFunction.requireNotNullWithMessage(time3, "calendar.time");
                            String format = new SimpleDateFormat("yyyy.MM").format(time3);
                            MathFunction.requireNotNullWithMessage(format, "sdf.format(date)");
                            viewById2.setText(format);
                            MutableLiveData<StartEndTimeBean> mutableLiveData2 = fragment.timeRange;
                            Date time4 = fragment.calendar.getTime();
                            MathFunction.requireNotNullWithMessage(time4, "calendar.time");
                            // A separate Calendar is used so that zeroing the time fields does not
                            // change the fragment's calendar, which must keep its position for the
                            // next step.
                            Calendar cal2 = Calendar.getInstance();
                            cal2.setTime(time4);
                            // Fields 11, 12 and 13 are HOUR_OF_DAY, MINUTE and SECOND;
                            // milliseconds stay set, but the division by 1000 drops them.
                            cal2.set(11, 0);
                            cal2.set(12, 0);
                            cal2.set(13, 0);
                            cal2.set(5, 1);
                            long timeInMillis = cal2.getTimeInMillis() / 1000;
                            // getActualMaximum gives the real length of that month, e.g. 30 for a
                            // 30-day month, so the end is midnight of that last day plus 86399
                            // seconds, which is 23:59:59.
                            cal2.set(5, cal2.getActualMaximum(5));
                            long timeInMillis2 = (cal2.getTimeInMillis() / 1000) + 86399;
                            LogUtils.log("getMonthStartEndTime()-->startTime=" + timeInMillis + ",endTime=" + timeInMillis2);
                            mutableLiveData2.setValue(new StartEndTimeBean(timeInMillis, timeInMillis2));
                            break;
                        }
                        case 99228: {
                            if (!dateType.equals("day")) break;
                            // Steps one day; if midnight of the new day is S seconds, the pair
                            // published is (S, S + 86399), the last second before the next
                            // midnight.
                            fragment.calendar.add(5, 1);
                            TextView viewById3 = fragment.getBinding().dateText;
                            Date time5 = fragment.calendar.getTime();
                            MathFunction.requireNotNullWithMessage(time5, "calendar.time");
                            String format2 = new SimpleDateFormat("yyyy.MM.dd").format(time5);
                            MathFunction.requireNotNullWithMessage(format2, "sdf.format(date)");
                            viewById3.setText(format2);
                            MutableLiveData<StartEndTimeBean> mutableLiveData3 = fragment.timeRange;
                            Date time6 = fragment.calendar.getTime();
                            MathFunction.requireNotNullWithMessage(time6, "calendar.time");
                            Calendar cal3 = Calendar.getInstance();
                            cal3.setTime(time6);
                            cal3.set(11, 0);
                            cal3.set(12, 0);
                            cal3.set(13, 0);
                            // Seconds, not milliseconds: every branch gives StartEndTimeBean epoch
                            // seconds.
                            long timeInMillis3 = cal3.getTimeInMillis() / 1000;
                            long j = timeInMillis3 + 86399;
                            LogUtils.log("getDayStartEndTime()-->startTime=" + timeInMillis3 + ",endTime=" + j);
                            mutableLiveData3.setValue(new StartEndTimeBean(timeInMillis3, j));
                            break;
                        }
                    }
                }
                // Disable the next button once the shown date reaches today
                Date curTime = Calendar.getInstance().getTime();
                MathFunction.requireNotNullWithMessage(curTime, "cal.time");
                // The digits of yyyyMMdd grow with the date, so comparing them as integers orders
                // days; month view uses yyyyMM, so any day in the current month counts as reached.
                String str = new SimpleDateFormat("month".equals(dateType) ? "yyyyMM" : "yyyyMMdd").format(curTime);
                MathFunction.requireNotNullWithMessage(str, "str");
                // An eight-digit value fits well within int, so parseInt does not overflow here.
                int parseInt = Integer.parseInt(str);
                Date newTime = fragment.calendar.getTime();
                MathFunction.requireNotNullWithMessage(newTime, "calendar.time");
                String str2 = new SimpleDateFormat("month".equals(dateType) ? "yyyyMM" : "yyyyMMdd").format(newTime);
                MathFunction.requireNotNullWithMessage(str2, "str");
                int parseInt2 = Integer.parseInt(str2);
                LogUtils.log("curDate=" + parseInt + ",newDate=" + parseInt2);
                // This compares the calendar's own date (its month in month view), not the end of a
                // week range. The button is only ever disabled here.
                if (parseInt2 >= parseInt) {
                    fragment.getBinding().nextButton.setEnabled(false);
                    break;
                }
                break;
            }
            case 0: {
                SleepDimFragment fragment = this.fragment;
                MathFunction.requireNonNullParam(fragment, "this$0");
                // The fragment checks the window; outside it the click does nothing at all, not
                // even a toast.
                if (fragment.isTimeInRange("20:00", "06:00")) {
                    BleDeviceConnection connection;
                    connection = fragment.repository;
                    // Throws NullPointerException if the fragment has no repository, before
                    // anything is posted.
                    Objects.requireNonNull(connection);
                    // The request code goes to SleepToggleTask in a Ref.IntRef; this branch sends
                    // 3 with a flag of 1, and the task runs later on the connection's pushHandler,
                    // not inside the click.
                    final Ref.IntRef sleepRequest = new Ref.IntRef();
                    sleepRequest.element = 3;
                    connection.pushHandler.post(new SleepToggleTask(connection, sleepRequest, 1));
                    Toast.makeText(fragment.getContext(), R.string.sleep_btn_tips_1, Toast.LENGTH_SHORT).show();
                    break;
                } else {
                    return;
                }
            }
            case 1: {
                SleepDimFragment fragment = this.fragment;
                MathFunction.requireNonNullParam(fragment, "this$0");
                // Same flow as mode 0, but for the 06:00 to 10:00 window, sending 2 with a flag of
                // 0.
                if (fragment.isTimeInRange("06:00", "10:00")) {
                    BleDeviceConnection connection;
                    connection = fragment.repository;
                    Objects.requireNonNull(connection);
                    final Ref.IntRef sleepRequest = new Ref.IntRef();
                    sleepRequest.element = 2;
                    connection.pushHandler.post(new SleepToggleTask(connection, sleepRequest, 0));
                    Toast.makeText(fragment.getContext(), R.string.sleep_btn_tips_2, Toast.LENGTH_SHORT).show();
                    // Called straight after the task is queued, not from inside it, so the reload
                    // does not wait for the toggle.
                    fragment.loadSleepData();
                    break;
                } else {
                    return;
                }
            }
            case 2: {
                // Step back one day, week or month
                SleepDimFragment fragment = this.fragment;
                MathFunction.requireNonNullParam(fragment, "this$0");
                // Re-enabled before stepping back, since any earlier date is before today; this
                // also runs when dateType is null and nothing moves.
                fragment.getBinding().nextButton.setEnabled(true);
                String dateType = fragment.dateType;
                if (dateType != null) {
                    switch (dateType.hashCode()) {
                        case 3645428: {
                            if (!dateType.equals("week")) break;
                            // Mirrors the forward branches with negative amounts; nothing limits
                            // how far back the calendar can go.
                            fragment.calendar.add(5, -7);
                            TextView viewById = fragment.getBinding().dateText;
                            Date time = fragment.calendar.getTime();
                            MathFunction.requireNotNullWithMessage(time, "calendar.time");
                            viewById.setText(DateRangeUtils.formatWeekRange(time));
                            MutableLiveData<StartEndTimeBean> mutableLiveData = fragment.timeRange;
                            Date time2 = fragment.calendar.getTime();
                            MathFunction.requireNotNullWithMessage(time2, "calendar.time");
                            mutableLiveData.setValue(DateRangeUtils.getWeekRange(time2));
                            break;
                        }
                        case 104080000: {
                            if (!dateType.equals("month")) break;
                            fragment.calendar.add(2, -1);
                            TextView viewById2 = fragment.getBinding().dateText;
                            Date time3 = fragment.calendar.getTime();
                            MathFunction.requireNotNullWithMessage(time3, "calendar.time");
                            String format = new SimpleDateFormat("yyyy.MM").format(time3);
                            MathFunction.requireNotNullWithMessage(format, "sdf.format(date)");
                            viewById2.setText(format);
                            MutableLiveData<StartEndTimeBean> mutableLiveData2 = fragment.timeRange;
                            Date time4 = fragment.calendar.getTime();
                            MathFunction.requireNotNullWithMessage(time4, "calendar.time");
                            Calendar cal2 = Calendar.getInstance();
                            cal2.setTime(time4);
                            cal2.set(11, 0);
                            cal2.set(12, 0);
                            cal2.set(13, 0);
                            cal2.set(5, 1);
                            long timeInMillis = cal2.getTimeInMillis() / 1000;
                            cal2.set(5, cal2.getActualMaximum(5));
                            long timeInMillis2 = (cal2.getTimeInMillis() / 1000) + 86399;
                            LogUtils.log("getMonthStartEndTime()-->startTime=" + timeInMillis + ",endTime=" + timeInMillis2);
                            mutableLiveData2.setValue(new StartEndTimeBean(timeInMillis, timeInMillis2));
                            break;
                        }
                        case 99228: {
                            if (!dateType.equals("day")) break;
                            fragment.calendar.add(5, -1);
                            TextView viewById3 = fragment.getBinding().dateText;
                            Date time5 = fragment.calendar.getTime();
                            MathFunction.requireNotNullWithMessage(time5, "calendar.time");
                            String format2 = new SimpleDateFormat("yyyy.MM.dd").format(time5);
                            MathFunction.requireNotNullWithMessage(format2, "sdf.format(date)");
                            viewById3.setText(format2);
                            MutableLiveData<StartEndTimeBean> mutableLiveData3 = fragment.timeRange;
                            Date time6 = fragment.calendar.getTime();
                            MathFunction.requireNotNullWithMessage(time6, "calendar.time");
                            Calendar cal3 = Calendar.getInstance();
                            cal3.setTime(time6);
                            cal3.set(11, 0);
                            cal3.set(12, 0);
                            cal3.set(13, 0);
                            long timeInMillis3 = cal3.getTimeInMillis() / 1000;
                            long j = timeInMillis3 + 86399;
                            LogUtils.log("getDayStartEndTime()-->startTime=" + timeInMillis3 + ",endTime=" + j);
                            mutableLiveData3.setValue(new StartEndTimeBean(timeInMillis3, j));
                            break;
                        }
                    }
                }
            }
        }
    }

    /**
     * Stores both values as given; the mode is read again on each click.
     */
    public SleepDateClickListener(SleepDimFragment fragment, int mode) {
        this.mode = mode;
        this.fragment = fragment;
    }
}
