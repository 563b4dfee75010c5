/*
 * Click handler for the heart-rate period buttons, one instance per button. It moves the
 * fragment's shared calendar, rewrites dateTv, and posts a StartEndTimeBean of epoch seconds to
 * timeRange so observers reload. Only the forward branch compares against today and may disable
 * next. A null or unknown dateType leaves the calendar, label and range untouched, though the
 * enable or disable step of each branch still runs.
 */
package app.hrv;

import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.MutableLiveData;

import com.velraro.watch.model.StartEndTimeBean;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

import app.media.MathFunction;
import app.util.DateRangeUtils;
import app.util.LogUtils;

/**
 * Date navigation for the heart-rate view. Action 0 steps back one period, any other value steps
 * forward. Each step updates the label and posts the new period's range in seconds to
 * timeRange.
 */
public final class DateNavListener implements View.OnClickListener {
    /**
     * Fixed per instance; it selects the branch in onClick.
     */
    public final int action;
    /**
     * Owner of the calendar, dateType, binding and timeRange that this listener reads and changes.
     */
    public final HeartRateDimFragment fragment;

    @Override
    public final void onClick(View view) {
        int i = 1;
        switch (action) {
            case 0: {
                // step the shown period back by one day, week or month
                HeartRateDimFragment heartRateDimFragment = fragment;
                MathFunction.requireNonNullParam(heartRateDimFragment, "this$0");
                // Enabled before the switch, so this happens even when dateType matches nothing.
                heartRateDimFragment.getBinding().next.setEnabled(true);
                String str = heartRateDimFragment.dateType;
                if (str != null) {
                    // Cases are the String hashCode of each literal. equals still checks, because
                    // other strings can share a hash, and a mismatch leaves through the inner
                    // break.
                    switch (str.hashCode()) {
                        case 99228:
                            if (str.equals("day")) {
                                // Calendar field 5 is DAY_OF_MONTH. add rolls into the previous
                                // month or year when needed.
                                heartRateDimFragment.calendar.add(5, -1);
                                TextView textView = heartRateDimFragment.getBinding().dateTv;
                                Date time = heartRateDimFragment.calendar.getTime();
                                MathFunction.requireNotNullWithMessage(time, "calendar.time");
                                String format = new SimpleDateFormat("yyyy.MM.dd").format(time);
                                MathFunction.requireNotNullWithMessage(format, "sdf.format(date)");
                                textView.setText(format);
                                MutableLiveData<StartEndTimeBean> startEndTime = heartRateDimFragment.timeRange;
                                Date dayTime = heartRateDimFragment.calendar.getTime();
                                MathFunction.requireNotNullWithMessage(dayTime, "calendar.time");
                                // A separate Calendar lets the time of day be cleared without
                                // moving the fragment's calendar.
                                Calendar dayCalendar = Calendar.getInstance();
                                dayCalendar.setTime(dayTime);
                                // Fields 11, 12 and 13 are HOUR_OF_DAY, MINUTE and SECOND.
                                // Milliseconds are not cleared, but the integer division by 1000
                                // drops them.
                                dayCalendar.set(11, 0);
                                dayCalendar.set(12, 0);
                                dayCalendar.set(13, 0);
                                long dayStart = dayCalendar.getTimeInMillis() / 1000;
                                // 86399 is one day minus one second, so the range runs from
                                // midnight to 23:59:59 inclusive. For example, start S gives end
                                // S+86399.
                                long dayEnd = 86399 + dayStart;
                                LogUtils.log("getDayStartEndTime()-->startTime=" + dayStart + ",endTime=" + dayEnd);
                                startEndTime.setValue(new StartEndTimeBean(dayStart, dayEnd));
                                break;
                            }
                            break;
                        case 3645428:
                            if (str.equals("week")) {
                                // Week mode moves seven days. Both the label and the posted range
                                // come from DateRangeUtils for the new date.
                                heartRateDimFragment.calendar.add(5, -7);
                                TextView textView2 = heartRateDimFragment.getBinding().dateTv;
                                Date time2 = heartRateDimFragment.calendar.getTime();
                                MathFunction.requireNotNullWithMessage(time2, "calendar.time");
                                textView2.setText(DateRangeUtils.formatWeekRange(time2));
                                MutableLiveData<StartEndTimeBean> startEndTime2 = heartRateDimFragment.timeRange;
                                Date weekTime = heartRateDimFragment.calendar.getTime();
                                MathFunction.requireNotNullWithMessage(weekTime, "calendar.time");
                                startEndTime2.setValue(DateRangeUtils.getWeekRange(weekTime));
                                break;
                            }
                            break;
                        case 104080000:
                            if (str.equals("month")) {
                                // Field 2 is MONTH. add keeps the day of month where it fits and
                                // clamps it otherwise, so the 31st becomes the 30th in a 30-day
                                // month.
                                heartRateDimFragment.calendar.add(2, -1);
                                TextView textView3 = heartRateDimFragment.getBinding().dateTv;
                                Date time3 = heartRateDimFragment.calendar.getTime();
                                MathFunction.requireNotNullWithMessage(time3, "calendar.time");
                                String format2 = new SimpleDateFormat("yyyy.MM").format(time3);
                                MathFunction.requireNotNullWithMessage(format2, "sdf.format(date)");
                                textView3.setText(format2);
                                MutableLiveData<StartEndTimeBean> startEndTime3 = heartRateDimFragment.timeRange;
                                Date monthTime = heartRateDimFragment.calendar.getTime();
                                MathFunction.requireNotNullWithMessage(monthTime, "calendar.time");
                                Calendar monthCalendar = Calendar.getInstance();
                                monthCalendar.setTime(monthTime);
                                monthCalendar.set(11, 0);
                                monthCalendar.set(12, 0);
                                monthCalendar.set(13, 0);
                                // Day 1 at 00:00:00 is the month start. Setting the day after the
                                // time fields gives the same instant as the other order.
                                monthCalendar.set(5, 1);
                                long monthStartMillis = monthCalendar.getTimeInMillis();
                                long millisPerSecond = 1000;
                                long monthStart = monthStartMillis / millisPerSecond;
                                // getActualMaximum returns the month's real length, 28 to 31. The
                                // end is that last day's midnight plus 86399, i.e. its 23:59:59,
                                // so the range covers every second of the month.
                                monthCalendar.set(5, monthCalendar.getActualMaximum(5));
                                long monthEnd = monthCalendar.getTimeInMillis() / millisPerSecond + 86399;
                                LogUtils.log("getMonthStartEndTime()-->startTime=" + monthStart + ",endTime=" + monthEnd);
                                startEndTime3.setValue(new StartEndTimeBean(monthStart, monthEnd));
                                break;
                            }
                            break;
                    }
                }
                return;
            }
            default: {
                // step the shown period forward; the next button is disabled once today is reached
                HeartRateDimFragment heartRateDimFragment2 = fragment;
                MathFunction.requireNonNullParam(heartRateDimFragment2, "this$0");
                String str2 = heartRateDimFragment2.dateType;
                if (str2 != null) {
                    switch (str2.hashCode()) {
                        case 99228:
                            if (str2.equals("day")) {
                                // Forward mirrors the back branch with steps of plus one day,
                                // seven days or one month, and the same range arithmetic.
                                heartRateDimFragment2.calendar.add(5, 1);
                                TextView textView4 = heartRateDimFragment2.getBinding().dateTv;
                                Date time4 = heartRateDimFragment2.calendar.getTime();
                                MathFunction.requireNotNullWithMessage(time4, "calendar.time");
                                String format3 = new SimpleDateFormat("yyyy.MM.dd").format(time4);
                                MathFunction.requireNotNullWithMessage(format3, "sdf.format(date)");
                                textView4.setText(format3);
                                MutableLiveData<StartEndTimeBean> startEndTime4 = heartRateDimFragment2.timeRange;
                                Date dayTime2 = heartRateDimFragment2.calendar.getTime();
                                MathFunction.requireNotNullWithMessage(dayTime2, "calendar.time");
                                Calendar dayCalendar2 = Calendar.getInstance();
                                dayCalendar2.setTime(dayTime2);
                                // Same day bounds as the back branch: midnight through midnight
                                // plus 86399 seconds.
                                dayCalendar2.set(11, 0);
                                dayCalendar2.set(12, 0);
                                dayCalendar2.set(13, 0);
                                long dayStart2 = dayCalendar2.getTimeInMillis() / 1000;
                                long dayEnd2 = 86399 + dayStart2;
                                LogUtils.log("getDayStartEndTime()-->startTime=" + dayStart2 + ",endTime=" + dayEnd2);
                                startEndTime4.setValue(new StartEndTimeBean(dayStart2, dayEnd2));
                                break;
                            }
                            break;
                        case 3645428:
                            if (str2.equals("week")) {
                                heartRateDimFragment2.calendar.add(5, 7);
                                TextView textView5 = heartRateDimFragment2.getBinding().dateTv;
                                Date time5 = heartRateDimFragment2.calendar.getTime();
                                MathFunction.requireNotNullWithMessage(time5, "calendar.time");
                                textView5.setText(DateRangeUtils.formatWeekRange(time5));
                                MutableLiveData<StartEndTimeBean> startEndTime5 = heartRateDimFragment2.timeRange;
                                Date weekTime2 = heartRateDimFragment2.calendar.getTime();
                                MathFunction.requireNotNullWithMessage(weekTime2, "calendar.time");
                                startEndTime5.setValue(DateRangeUtils.getWeekRange(weekTime2));
                                break;
                            }
                            break;
                        case 104080000:
                            if (str2.equals("month")) {
                                // Adding one month clamps the day of month just as stepping back
                                // does. The label and range use only year and month, so the clamp
                                // does not change what is posted.
                                heartRateDimFragment2.calendar.add(2, 1);
                                TextView textView6 = heartRateDimFragment2.getBinding().dateTv;
                                Date time6 = heartRateDimFragment2.calendar.getTime();
                                MathFunction.requireNotNullWithMessage(time6, "calendar.time");
                                String format4 = new SimpleDateFormat("yyyy.MM").format(time6);
                                MathFunction.requireNotNullWithMessage(format4, "sdf.format(date)");
                                textView6.setText(format4);
                                MutableLiveData<StartEndTimeBean> startEndTime6 = heartRateDimFragment2.timeRange;
                                Date monthTime2 = heartRateDimFragment2.calendar.getTime();
                                MathFunction.requireNotNullWithMessage(monthTime2, "calendar.time");
                                Calendar monthCalendar2 = Calendar.getInstance();
                                monthCalendar2.setTime(monthTime2);
                                monthCalendar2.set(11, 0);
                                monthCalendar2.set(12, 0);
                                monthCalendar2.set(13, 0);
                                monthCalendar2.set(5, 1);
                                long monthStartMillis2 = monthCalendar2.getTimeInMillis();
                                long millisPerSecond2 = 1000;
                                long monthStart2 = monthStartMillis2 / millisPerSecond2;
                                monthCalendar2.set(5, monthCalendar2.getActualMaximum(5));
                                long monthEnd2 = monthCalendar2.getTimeInMillis() / millisPerSecond2 + 86399;
                                LogUtils.log("getMonthStartEndTime()-->startTime=" + monthStart2 + ",endTime=" + monthEnd2);
                                startEndTime6.setValue(new StartEndTimeBean(monthStart2, monthEnd2));
                                break;
                            }
                            break;
                    }
                }
                // Runs even when dateType matched nothing. Both dates are compared as yyyyMMdd
                // ints (yyyyMM in month view), which order like the dates and ignore the time of day.
                String comparePattern = "month".equals(str2) ? "yyyyMM" : "yyyyMMdd";
                // Today comes from a fresh Calendar at click time, not from the fragment.
                Date time7 = Calendar.getInstance().getTime();
                MathFunction.requireNotNullWithMessage(time7, "cal.time");
                String format5 = new SimpleDateFormat(comparePattern).format(time7);
                MathFunction.requireNotNullWithMessage(format5, "str");
                // The formatted strings are all digits, so parseInt succeeds. For four-digit years
                // even 99991231 stays below Integer.MAX_VALUE.
                int parseInt = Integer.parseInt(format5);
                Date time8 = heartRateDimFragment2.calendar.getTime();
                MathFunction.requireNotNullWithMessage(time8, "calendar.time");
                String format6 = new SimpleDateFormat(comparePattern).format(time8);
                MathFunction.requireNotNullWithMessage(format6, "str");
                int parseInt2 = Integer.parseInt(format6);
                LogUtils.log("curDate=" + parseInt + ",newDate=" + parseInt2);
                // Next stays enabled only while the stepped date (month in month view) is before today's.
                if (parseInt2 < parseInt) {
                    // i starts at 1 and becomes 0 only when the stepped value is smaller. Stepping
                    // onto today gives equal ints, so i stays 1 and next is disabled.
                    i = 0;
                }
                if (i != 0) {
                    heartRateDimFragment2.getBinding().next.setEnabled(false);
                    return;
                }
                return;
            }
        }
    }

    /**
     * The fragment is not checked here; each click checks it before use.
     */
    public DateNavListener(HeartRateDimFragment heartRateDimFragment, int i) {
        this.action = i;
        this.fragment = heartRateDimFragment;
    }
}
