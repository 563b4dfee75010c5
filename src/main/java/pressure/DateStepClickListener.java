/*
 * Handles taps on the pressure screen's previous and next date buttons. actionId 0 steps the
 * fragment's shared calendar back one day, week or month according to dateType, and any other
 * actionId steps it forward by the same unit. Each step moves fragment.calendar first, then reads
 * that moved calendar for both the dateText label and the StartEndTimeBean published to
 * fragment.timeRange, so label and range describe the same period. Stepping back re-enables the
 * next button. Stepping forward compares the new position with today and disables next once
 * today's day, week or month is reached.
 */
package pressure;

import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.MutableLiveData;

import com.velraro.watch.model.StartEndTimeBean;

import app.media.MathFunction;
import app.util.DateRangeUtils;
import app.util.LogUtils;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

/**
 * One listener class serves both buttons. The fragment reference gives both branches the mutable
 * calendar, dateType, binding and timeRange that they read and write.
 */
public final /* synthetic */ class DateStepClickListener implements View.OnClickListener {
    /**
     * 0 selects the backward step. Every other value runs the forward branch, including its check
     * against today.
     */
    public final /* synthetic */ int actionId;
    public final /* synthetic */ PressureDimFragment fragment;

    public /* synthetic */ DateStepClickListener(PressureDimFragment pressureDimFragment, int i) {
        this.actionId = i;
        this.fragment = pressureDimFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.actionId) {
            case 0:
                PressureDimFragment pressureDimFragment = this.fragment;
                MathFunction.requireNonNullParam(pressureDimFragment, "this$0");
                // This runs before any date work, so a step back always lets the user return
                // forward, even when dateType is null or unrecognised and nothing else changes.
                pressureDimFragment.getBinding().nextButton.setEnabled(true);
                String str = pressureDimFragment.dateType;
                // With a null dateType the calendar, the label and timeRange all stay as they
                // were.
                if (str != null) {
                    // The hash case only narrows the choice. The equals test inside each case
                    // decides, so only the exact strings day, week and month act, and any other
                    // value changes nothing.
                    switch (str.hashCode()) {
                        case 99228:
                            if (str.equals("day")) {
                                // Calendar field 5 is DAY_OF_MONTH. add rolls over month and year
                                // boundaries, so stepping back from the first of a month lands on
                                // the previous month's last day.
                                pressureDimFragment.calendar.add(5, -1);
                                TextView textView = pressureDimFragment.getBinding().dateText;
                                Date time = pressureDimFragment.calendar.getTime();
                                MathFunction.requireNotNullWithMessage(time, "calendar.time");
                                // Like the calendar, the formatter uses the default time zone, so
                                // the label names the same day the range below is computed for.
                                String format = new SimpleDateFormat("yyyy.MM.dd").format(time);
                                MathFunction.requireNotNullWithMessage(format, "sdf.format(date)");
                                textView.setText(format);
                                MutableLiveData<StartEndTimeBean> mutableLiveData = pressureDimFragment.timeRange;
                                Date time2 = pressureDimFragment.calendar.getTime();
                                MathFunction.requireNotNullWithMessage(time2, "calendar.time");
                                // A fresh Calendar is used so that clearing the time fields leaves
                                // the fragment's calendar alone; that calendar keeps its time of
                                // day across steps.
                                Calendar instance = Calendar.getInstance();
                                instance.setTime(time2);
                                // Fields 11, 12 and 13 are HOUR_OF_DAY, MINUTE and SECOND.
                                // Milliseconds are not cleared, but the division by 1000 drops
                                // them.
                                instance.set(11, 0);
                                instance.set(12, 0);
                                instance.set(13, 0);
                                long j = instance.getTimeInMillis() / 1000;
                                // 86399 is 24 × 3600 − 1, so the range runs from 00:00:00 to
                                // 23:59:59 of that day in epoch seconds. A start of S seconds ends
                                // at S + 86399.
                                long j2 = j + 86399;
                                LogUtils.log("getDayStartEndTime()-->startTime=" + j + ",endTime=" + j2);
                                // A click callback runs on the main thread, which setValue
                                // requires. setValue notifies the active observers of timeRange
                                // with the new range.
                                mutableLiveData.setValue(new StartEndTimeBean(j, j2));
                                break;
                            }
                            break;
                        case 3645428:
                            if (str.equals("week")) {
                                // A week step is seven days on DAY_OF_MONTH, so the calendar keeps
                                // its weekday. DateRangeUtils derives the week's label and bounds
                                // from whichever day it lands on.
                                pressureDimFragment.calendar.add(5, -7);
                                TextView textView2 = pressureDimFragment.getBinding().dateText;
                                Date time3 = pressureDimFragment.calendar.getTime();
                                MathFunction.requireNotNullWithMessage(time3, "calendar.time");
                                textView2.setText(DateRangeUtils.formatWeekRange(time3));
                                MutableLiveData<StartEndTimeBean> mutableLiveData2 = pressureDimFragment.timeRange;
                                Date time4 = pressureDimFragment.calendar.getTime();
                                MathFunction.requireNotNullWithMessage(time4, "calendar.time");
                                mutableLiveData2.setValue(DateRangeUtils.getWeekRange(time4));
                                break;
                            }
                            break;
                        case 104080000:
                            if (str.equals("month")) {
                                // Field 2 is MONTH. When the current day number does not exist in
                                // the target month, Calendar clamps it to that month's last day,
                                // so later steps may not return to the same day number.
                                pressureDimFragment.calendar.add(2, -1);
                                TextView textView3 = pressureDimFragment.getBinding().dateText;
                                Date time5 = pressureDimFragment.calendar.getTime();
                                MathFunction.requireNotNullWithMessage(time5, "calendar.time");
                                String format2 = new SimpleDateFormat("yyyy.MM").format(time5);
                                MathFunction.requireNotNullWithMessage(format2, "sdf.format(date)");
                                textView3.setText(format2);
                                MutableLiveData<StartEndTimeBean> mutableLiveData3 = pressureDimFragment.timeRange;
                                Date time6 = pressureDimFragment.calendar.getTime();
                                MathFunction.requireNotNullWithMessage(time6, "calendar.time");
                                Calendar instance2 = Calendar.getInstance();
                                instance2.setTime(time6);
                                instance2.set(11, 0);
                                instance2.set(12, 0);
                                instance2.set(13, 0);
                                // The day is set to 1 after the time is cleared, which gives
                                // midnight on the first of the month as the start.
                                instance2.set(5, 1);
                                long timeInMillis = instance2.getTimeInMillis() / 1000;
                                // getActualMaximum gives the month's real length, for example 29
                                // for a leap-year February. The end is therefore that last day's
                                // midnight plus 86399, which is 23:59:59 on the last day.
                                instance2.set(5, instance2.getActualMaximum(5));
                                long timeInMillis2 = (instance2.getTimeInMillis() / 1000) + 86399;
                                LogUtils.log("getMonthStartEndTime()-->startTime=" + timeInMillis + ",endTime=" + timeInMillis2);
                                mutableLiveData3.setValue(new StartEndTimeBean(timeInMillis, timeInMillis2));
                                break;
                            }
                            break;
                    }
                }
                // Without this return, Java's switch would fall into the default branch and step
                // the calendar forward again straight after stepping it back.
                return;
            default:
                PressureDimFragment pressureDimFragment2 = this.fragment;
                MathFunction.requireNonNullParam(pressureDimFragment2, "this$0");
                // This branch mirrors the backward one with positive steps. It touches the next
                // button only in the today check after the switch.
                String str2 = pressureDimFragment2.dateType;
                if (str2 != null) {
                    switch (str2.hashCode()) {
                        case 99228:
                            if (str2.equals("day")) {
                                // The step itself is never undone here. If it reaches today, the
                                // check below only disables further forward steps.
                                pressureDimFragment2.calendar.add(5, 1);
                                TextView textView4 = pressureDimFragment2.getBinding().dateText;
                                Date time9 = pressureDimFragment2.calendar.getTime();
                                MathFunction.requireNotNullWithMessage(time9, "calendar.time");
                                String format5 = new SimpleDateFormat("yyyy.MM.dd").format(time9);
                                MathFunction.requireNotNullWithMessage(format5, "sdf.format(date)");
                                textView4.setText(format5);
                                MutableLiveData<StartEndTimeBean> mutableLiveData4 = pressureDimFragment2.timeRange;
                                Date time10 = pressureDimFragment2.calendar.getTime();
                                MathFunction.requireNotNullWithMessage(time10, "calendar.time");
                                Calendar instance3 = Calendar.getInstance();
                                instance3.setTime(time10);
                                instance3.set(11, 0);
                                instance3.set(12, 0);
                                instance3.set(13, 0);
                                long j3 = instance3.getTimeInMillis() / 1000;
                                long j4 = j3 + 86399;
                                LogUtils.log("getDayStartEndTime()-->startTime=" + j3 + ",endTime=" + j4);
                                mutableLiveData4.setValue(new StartEndTimeBean(j3, j4));
                                break;
                            }
                            break;
                        case 3645428:
                            if (str2.equals("week")) {
                                pressureDimFragment2.calendar.add(5, 7);
                                TextView textView5 = pressureDimFragment2.getBinding().dateText;
                                Date time11 = pressureDimFragment2.calendar.getTime();
                                MathFunction.requireNotNullWithMessage(time11, "calendar.time");
                                textView5.setText(DateRangeUtils.formatWeekRange(time11));
                                MutableLiveData<StartEndTimeBean> mutableLiveData5 = pressureDimFragment2.timeRange;
                                Date time12 = pressureDimFragment2.calendar.getTime();
                                MathFunction.requireNotNullWithMessage(time12, "calendar.time");
                                mutableLiveData5.setValue(DateRangeUtils.getWeekRange(time12));
                                break;
                            }
                            break;
                        case 104080000:
                            if (str2.equals("month")) {
                                // As when stepping back, the range ends at 23:59:59 on the month's
                                // last day found by getActualMaximum.
                                pressureDimFragment2.calendar.add(2, 1);
                                TextView textView6 = pressureDimFragment2.getBinding().dateText;
                                Date time13 = pressureDimFragment2.calendar.getTime();
                                MathFunction.requireNotNullWithMessage(time13, "calendar.time");
                                String format6 = new SimpleDateFormat("yyyy.MM").format(time13);
                                MathFunction.requireNotNullWithMessage(format6, "sdf.format(date)");
                                textView6.setText(format6);
                                MutableLiveData<StartEndTimeBean> mutableLiveData6 = pressureDimFragment2.timeRange;
                                Date time14 = pressureDimFragment2.calendar.getTime();
                                MathFunction.requireNotNullWithMessage(time14, "calendar.time");
                                Calendar instance4 = Calendar.getInstance();
                                instance4.setTime(time14);
                                instance4.set(11, 0);
                                instance4.set(12, 0);
                                instance4.set(13, 0);
                                instance4.set(5, 1);
                                long timeInMillis3 = instance4.getTimeInMillis() / 1000;
                                instance4.set(5, instance4.getActualMaximum(5));
                                long timeInMillis4 = (instance4.getTimeInMillis() / 1000) + 86399;
                                LogUtils.log("getMonthStartEndTime()-->startTime=" + timeInMillis3 + ",endTime=" + timeInMillis4);
                                mutableLiveData6.setValue(new StartEndTimeBean(timeInMillis3, timeInMillis4));
                                break;
                            }
                            break;
                    }
                }
                // Disable the "next" button once the shown date reaches today
                String pattern = "month".equals(str2) ? "yyyyMM" : "yyyyMMdd";
                // Today is read from a new Calendar on each click, so the limit moves forward if
                // the screen stays open past midnight.
                Date time7 = Calendar.getInstance().getTime();
                MathFunction.requireNotNullWithMessage(time7, "cal.time");
                // yyyyMMdd and yyyyMM have fixed-width fields, so the parsed ints order the same way
                // the days or months do.
                String format3 = new SimpleDateFormat(pattern).format(time7);
                MathFunction.requireNotNullWithMessage(format3, "str");
                // An eight-digit yyyyMMdd value stays below Integer.MAX_VALUE for four-digit
                // years, so parseInt cannot overflow here.
                int parseInt = Integer.parseInt(format3);
                Date time8 = pressureDimFragment2.calendar.getTime();
                MathFunction.requireNotNullWithMessage(time8, "calendar.time");
                String format4 = new SimpleDateFormat(pattern).format(time8);
                MathFunction.requireNotNullWithMessage(format4, "str");
                int parseInt2 = Integer.parseInt(format4);
                // In week mode the calendar can sit on a day earlier than today within today's
                // week, for example three days before it. The day comparison alone would then
                // leave next enabled, and the formatWeekRange test below catches that case.
                LogUtils.log("curDate=" + parseInt + ",newDate=" + parseInt2);
                // Only forward steps run this check. It compares the month in month mode and the
                // day otherwise, and in week mode also turns next off once the shown week is today's.
                if (parseInt2 >= parseInt || ("week".equals(str2)
                        && DateRangeUtils.formatWeekRange(time7).equals(DateRangeUtils.formatWeekRange(time8)))) {
                    // Once disabled here, next is enabled again by the first statement of the
                    // backward branch.
                    pressureDimFragment2.getBinding().nextButton.setEnabled(false);
                    return;
                }
                return;
        }
    }
}
