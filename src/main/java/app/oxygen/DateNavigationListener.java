/*
 * Steps the fragment's shared calendar back or forward by one day, week or month when a navigation
 * button is clicked. It then shows the new period in the date label and publishes its start and
 * end, in epoch seconds, to the fragment's timeRange LiveData. The direction is fixed at
 * construction, and each click reads the fragment's dateType to pick the step size. The calendar
 * is changed in place, so successive clicks accumulate. After a forward step the shown date is
 * compared with today, and the next button is turned off once today is reached.
 */
package app.oxygen;

import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.MutableLiveData;

import com.velraro.watch.model.StartEndTimeBean;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

import app.util.DateRangeUtils;
import app.util.LogUtils;

/**
 * Instances differ only by direction; the fragment supplies the calendar, binding, dateType and
 * timeRange that every click reads and writes.
 */
public final class DateNavigationListener implements View.OnClickListener {
    // 0 moves to the previous period, anything else to the next one
    public final int type;
    public final OxygenDimFragment fragment;

    public DateNavigationListener(OxygenDimFragment oxygenDimFragment, int i) {
        this.type = i;
        this.fragment = oxygenDimFragment;
    }

    @Override
    public final void onClick(View view) {
        switch (this.type) {
            case 0: {
                OxygenDimFragment fragment = this.fragment;
                // A backward step always leaves a later period to return to, so the next button is
                // re-enabled first, even when dateType is null or unrecognised and nothing else
                // changes.
                fragment.getBinding().nextButton.setEnabled(true);
                String str = fragment.dateType;
                if (str != null) {
                    // Hash codes of "day", "week" and "month"
                    switch (str.hashCode()) {
                        // Each case still checks equals because different strings can share a hash
                        // code; a mismatch returns without moving the calendar.
                        case 99228:
                            if (str.equals("day")) {
                                // Field 5 is Calendar.DAY_OF_MONTH; adding -1 rolls over month and
                                // year boundaries, so 1 March steps to the last day of February.
                                fragment.calendar.add(5, -1);
                                TextView textView = fragment.getBinding().dateText;
                                Date time = fragment.calendar.getTime();
                                String format = new SimpleDateFormat("yyyy.MM.dd").format(time);
                                textView.setText(format);
                                MutableLiveData<StartEndTimeBean> mutableLiveData = fragment.timeRange;
                                Date time2 = fragment.calendar.getTime();
                                // A separate Calendar copy is truncated to midnight so the
                                // fragment's calendar keeps its time of day.
                                Calendar instance = Calendar.getInstance();
                                instance.setTime(time2);
                                // Fields 11, 12 and 13 are HOUR_OF_DAY, MINUTE and SECOND;
                                // milliseconds are not cleared, but the integer division by 1000
                                // drops them.
                                instance.set(11, 0);
                                instance.set(12, 0);
                                instance.set(13, 0);
                                long timeInMillis = instance.getTimeInMillis() / 1000;
                                // 86399 is one day's seconds less one, so the inclusive range ends
                                // at 23:59:59 of the same day, e.g. start 1,700,006,400 gives end
                                // 1,700,092,799.
                                long j = timeInMillis + 86399;
                                LogUtils.log("getDayStartEndTime()-->startTime=" + timeInMillis + ",endTime=" + j);
                                mutableLiveData.setValue(new StartEndTimeBean(timeInMillis, j));
                                return;
                            }
                            return;
                        case 3645428:
                            if (str.equals("week")) {
                                // A week step moves seven days from whatever day the calendar
                                // holds; the label and the range both come from DateRangeUtils
                                // using that same date.
                                fragment.calendar.add(5, -7);
                                TextView textView2 = fragment.getBinding().dateText;
                                Date time3 = fragment.calendar.getTime();
                                textView2.setText(DateRangeUtils.formatWeekRange(time3));
                                MutableLiveData<StartEndTimeBean> mutableLiveData2 = fragment.timeRange;
                                Date time4 = fragment.calendar.getTime();
                                mutableLiveData2.setValue(DateRangeUtils.getWeekRange(time4));
                                return;
                            }
                            return;
                        case 104080000:
                            if (str.equals("month")) {
                                // Field 2 is Calendar.MONTH; the day is clamped when the target
                                // month is shorter, so 31 March minus one month becomes 29
                                // February in a leap year, and that clamped day stays in the
                                // calendar.
                                fragment.calendar.add(2, -1);
                                TextView textView3 = fragment.getBinding().dateText;
                                Date time5 = fragment.calendar.getTime();
                                String format2 = new SimpleDateFormat("yyyy.MM").format(time5);
                                textView3.setText(format2);
                                MutableLiveData<StartEndTimeBean> mutableLiveData3 = fragment.timeRange;
                                Date time6 = fragment.calendar.getTime();
                                Calendar instance2 = Calendar.getInstance();
                                instance2.setTime(time6);
                                instance2.set(11, 0);
                                instance2.set(12, 0);
                                instance2.set(13, 0);
                                // Setting day 1 after the truncation makes the start the first
                                // second of the month.
                                instance2.set(5, 1);
                                long timeInMillis2 = instance2.getTimeInMillis() / 1000;
                                // getActualMaximum(5) is the month's real length, 28 to 31, so
                                // after adding 86399 the end is 23:59:59 on the last day, e.g. the
                                // 30th for April.
                                instance2.set(5, instance2.getActualMaximum(5));
                                long timeInMillis3 = (instance2.getTimeInMillis() / 1000) + 86399;
                                LogUtils.log("getMonthStartEndTime()-->startTime=" + timeInMillis2 + ",endTime=" + timeInMillis3);
                                mutableLiveData3.setValue(new StartEndTimeBean(timeInMillis2, timeInMillis3));
                                return;
                            }
                            return;
                        default:
                            return;
                    }
                }
                return;
            }
            default: {
                // Any type other than 0 steps forward; the day, week and month steps mirror the
                // backward ones with the sign reversed.
                OxygenDimFragment fragment = this.fragment;
                String str2 = fragment.dateType;
                if (str2 != null) {
                    // Hash codes of "day", "week" and "month"
                    switch (str2.hashCode()) {
                        // These cases break rather than return so that the today check below runs
                        // after every forward step, including when dateType matches nothing and
                        // the calendar did not move.
                        case 99228:
                            if (str2.equals("day")) {
                                fragment.calendar.add(5, 1);
                                TextView textView4 = fragment.getBinding().dateText;
                                Date time7 = fragment.calendar.getTime();
                                String format3 = new SimpleDateFormat("yyyy.MM.dd").format(time7);
                                textView4.setText(format3);
                                MutableLiveData<StartEndTimeBean> mutableLiveData4 = fragment.timeRange;
                                Date time8 = fragment.calendar.getTime();
                                Calendar instance3 = Calendar.getInstance();
                                instance3.setTime(time8);
                                instance3.set(11, 0);
                                instance3.set(12, 0);
                                instance3.set(13, 0);
                                long timeInMillis4 = instance3.getTimeInMillis() / 1000;
                                long j2 = timeInMillis4 + 86399;
                                LogUtils.log("getDayStartEndTime()-->startTime=" + timeInMillis4 + ",endTime=" + j2);
                                mutableLiveData4.setValue(new StartEndTimeBean(timeInMillis4, j2));
                                break;
                            }
                            break;
                        case 3645428:
                            if (str2.equals("week")) {
                                fragment.calendar.add(5, 7);
                                TextView textView5 = fragment.getBinding().dateText;
                                Date time9 = fragment.calendar.getTime();
                                textView5.setText(DateRangeUtils.formatWeekRange(time9));
                                MutableLiveData<StartEndTimeBean> mutableLiveData5 = fragment.timeRange;
                                Date time10 = fragment.calendar.getTime();
                                mutableLiveData5.setValue(DateRangeUtils.getWeekRange(time10));
                                break;
                            }
                            break;
                        case 104080000:
                            if (str2.equals("month")) {
                                fragment.calendar.add(2, 1);
                                TextView textView6 = fragment.getBinding().dateText;
                                Date time11 = fragment.calendar.getTime();
                                String format4 = new SimpleDateFormat("yyyy.MM").format(time11);
                                textView6.setText(format4);
                                MutableLiveData<StartEndTimeBean> mutableLiveData6 = fragment.timeRange;
                                Date time12 = fragment.calendar.getTime();
                                Calendar instance4 = Calendar.getInstance();
                                instance4.setTime(time12);
                                instance4.set(11, 0);
                                instance4.set(12, 0);
                                instance4.set(13, 0);
                                instance4.set(5, 1);
                                long timeInMillis5 = instance4.getTimeInMillis() / 1000;
                                instance4.set(5, instance4.getActualMaximum(5));
                                long timeInMillis6 = (instance4.getTimeInMillis() / 1000) + 86399;
                                LogUtils.log("getMonthStartEndTime()-->startTime=" + timeInMillis5 + ",endTime=" + timeInMillis6);
                                mutableLiveData6.setValue(new StartEndTimeBean(timeInMillis5, timeInMillis6));
                                break;
                            }
                            break;
                    }
                }
                // Disable the next button once the shown date reaches today
                Date time13 = Calendar.getInstance().getTime();
                // Dates become integers of their digits, so numeric order matches calendar order:
                // yyyyMM in month mode and yyyyMMdd otherwise, including week mode, where the
                // calendar's own day is compared.
                String format5 = new SimpleDateFormat("month".equals(fragment.dateType) ? "yyyyMM" : "yyyyMMdd").format(time13);
                int parseInt = Integer.parseInt(format5);
                Date time14 = fragment.calendar.getTime();
                String format6 = new SimpleDateFormat("month".equals(fragment.dateType) ? "yyyyMM" : "yyyyMMdd").format(time14);
                int parseInt2 = Integer.parseInt(format6);
                LogUtils.log("curDate=" + parseInt + ",newDate=" + parseInt2);
                // E.g. today 20240510 and a shown 20240509 leave the button enabled, and one more
                // step gives 20240510, which disables it; in month mode 202405 against 202405
                // disables it too. In this listener only a backward click turns it back on.
                if (parseInt2 >= parseInt) {
                    fragment.getBinding().nextButton.setEnabled(false);
                    return;
                }
                return;
            }
        }
    }
}
