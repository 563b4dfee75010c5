/*
 * Steps a blood pressure fragment's calendar one period backward or forward, with the period
 * picked by the fragment's dateType of day, week or month. It then rewrites the date label and
 * publishes a new start/end range in epoch seconds to the fragment's timeRange LiveData. The
 * calendar is changed in place on the fragment, so the label, the range and the next-button check
 * all read the moved value. A backward step always re-enables the next button. A forward step
 * disables it once the shown date is today or later.
 */
package app.bloodpressure;

import android.widget.TextView;

import androidx.lifecycle.MutableLiveData;

import com.velraro.watch.model.StartEndTimeBean;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

import app.media.MathFunction;
import app.util.DateRangeUtils;
import app.util.LogUtils;

/** Moves the fragment's calendar back (action 0) or forward by one day, week or month. */
public final class DateNavClickListener implements android.view.View.OnClickListener {
    /**
     * 0 selects the backward step; any other value selects the forward step.
     */
    public final int action;
    public final BloodPressureDimFragment viewModel;
    public DateNavClickListener(BloodPressureDimFragment viewModel, int action) {
        this.action = action;
        this.viewModel = viewModel;
    }

    @Override
    public final void onClick(android.view.View view) {
        switch (action) {
            case 0:
                BloodPressureDimFragment prevHost = viewModel;
                MathFunction.requireNonNullParam(prevHost, "this$0");
                // Next is enabled before the type check, so it turns on even when dateType is null
                // or unknown and the calendar does not move.
                prevHost.getBinding().nextButton.setEnabled(true);
                String prevDateType = prevHost.dateType;
                if (prevDateType != null) {
                    // Each case checks the hash and then equals, so a different string sharing a
                    // hash reaches break with nothing changed. A null or unmatched type leaves the
                    // calendar, label and range untouched.
                    switch (prevDateType.hashCode()) {
                        case 99228:
                            if (prevDateType.equals("day")) {
                                // Field 5 is Calendar.DAY_OF_MONTH; adding -1 rolls over month and
                                // year boundaries as needed.
                                prevHost.calendar.add(5, -1);
                                TextView dayTextView = prevHost.getBinding().dateText;
                                Calendar dayCalendar = prevHost.calendar;
                                Date dayTime = dayCalendar.getTime();
                                MathFunction.requireNonNullWithMessage(dayTime,  "calendar.time");
                                String dayLabel = new SimpleDateFormat("yyyy.MM.dd").format(dayTime);
                                MathFunction.requireNonNullWithMessage(dayLabel,  "sdf.format(date)");
                                dayTextView.setText(dayLabel);
                                MutableLiveData<StartEndTimeBean> dayRange = prevHost.timeRange;
                                Date dayRangeTime = prevHost.calendar.getTime();
                                MathFunction.requireNonNullWithMessage(dayRangeTime,  "calendar.time");
                                // The range is built on a fresh Calendar, so clearing the time
                                // fields does not move the fragment's own calendar.
                                Calendar dayStartCalendar = Calendar.getInstance();
                                dayStartCalendar.setTime(dayRangeTime);
                                // Fields 11, 12 and 13 are HOUR_OF_DAY, MINUTE and SECOND, which
                                // puts this copy at local midnight. Milliseconds are left as they
                                // were, but the integer division by 1000 drops them.
                                dayStartCalendar.set(11, 0);
                                dayStartCalendar.set(12, 0);
                                dayStartCalendar.set(13, 0);
                                long dayMillis = dayStartCalendar.getTimeInMillis();
                                long dayDivisor = ((long) 1000);
                                long dayStartTime = dayMillis / dayDivisor;
                                // 86399 is 24*3600-1, so the range runs from 00:00:00 to 23:59:59
                                // of the same day, both ends inclusive, in epoch seconds.
                                long dayEndTime = ((long) 86399) + dayStartTime;
                                LogUtils.log("getDayStartEndTime()-->startTime=" + dayStartTime + ",endTime=" + dayEndTime);
                                // LiveData.setValue notifies active observers synchronously and
                                // must run on the main thread, where click callbacks are
                                // delivered.
                                dayRange.setValue(new StartEndTimeBean(dayStartTime, dayEndTime));
                                    break;
                            }
                            break;
                        case 3645428:
                            if (prevDateType.equals("week")) {
                                // A week step is seven days on DAY_OF_MONTH. The label and range
                                // bounds come from DateRangeUtils for the week holding the moved
                                // date, not from this arithmetic.
                                prevHost.calendar.add(5, -7);
                                TextView weekTextView = prevHost.getBinding().dateText;
                                Calendar weekCalendar = prevHost.calendar;
                                Date weekTime = weekCalendar.getTime();
                                MathFunction.requireNonNullWithMessage(weekTime,  "calendar.time");
                                weekTextView.setText(DateRangeUtils.formatWeekRange(weekTime));
                                MutableLiveData<StartEndTimeBean> weekRange = prevHost.timeRange;
                                Date weekRangeTime = prevHost.calendar.getTime();
                                MathFunction.requireNonNullWithMessage(weekRangeTime,  "calendar.time");
                                weekRange.setValue(DateRangeUtils.getWeekRange(weekRangeTime));
                                    break;
                            }
                            break;
                        case 104080000:
                            if (prevDateType.equals("month")) {
                                // Field 2 is Calendar.MONTH. Adding to it keeps the day of month
                                // where possible and pins it to the last valid day otherwise, so
                                // day 31 becomes day 30 in a 30-day month.
                                prevHost.calendar.add(2, -1);
                                TextView monthTextView = prevHost.getBinding().dateText;
                                Calendar monthCalendar = prevHost.calendar;
                                Date monthTime = monthCalendar.getTime();
                                MathFunction.requireNonNullWithMessage(monthTime,  "calendar.time");
                                String monthLabel = new SimpleDateFormat("yyyy.MM").format(monthTime);
                                MathFunction.requireNonNullWithMessage(monthLabel,  "sdf.format(date)");
                                monthTextView.setText(monthLabel);
                                MutableLiveData<StartEndTimeBean> monthRange = prevHost.timeRange;
                                Date monthRangeTime = prevHost.calendar.getTime();
                                MathFunction.requireNonNullWithMessage(monthRangeTime,  "calendar.time");
                                Calendar monthStartCalendar = Calendar.getInstance();
                                monthStartCalendar.setTime(monthRangeTime);
                                monthStartCalendar.set(11, 0);
                                monthStartCalendar.set(12, 0);
                                monthStartCalendar.set(13, 0);
                                // Setting day 1 after clearing the time makes the start the first
                                // second of the month.
                                monthStartCalendar.set(5, 1);
                                long monthMillis = monthStartCalendar.getTimeInMillis();
                                long monthDivisor = ((long) 1000);
                                long monthStartTime = monthMillis / monthDivisor;
                                // getActualMaximum(5) is the month's real length, 28 to 31. For a
                                // 30-day month the day becomes 30, and the end is that day's
                                // midnight plus 86399 seconds, which is 23:59:59 on the last day.
                                // The time fields were already cleared, so only the day changes
                                // here.
                                monthStartCalendar.set(5, monthStartCalendar.getActualMaximum(5));
                                long monthEndTime = (monthStartCalendar.getTimeInMillis() / monthDivisor) + ((long) 86399);
                                LogUtils.log("getMonthStartEndTime()-->startTime=" + monthStartTime + ",endTime=" + monthEndTime);
                                monthRange.setValue(new StartEndTimeBean(monthStartTime, monthEndTime));
                                    break;
                            }
                            break;
                    }
                }
                    break;
            // The forward step mirrors the backward cases with positive amounts. Unlike the
            // backward step, it does not touch the next button until after the move, when the
            // comparison below decides whether to disable it.
            default:
                BloodPressureDimFragment nextHost = viewModel;
                MathFunction.requireNonNullParam(nextHost, "this$0");
                String nextDateType = nextHost.dateType;
                if (nextDateType != null) {
                    switch (nextDateType.hashCode()) {
                        case 99228:
                            if (nextDateType.equals("day")) {
                                // Same DAY_OF_MONTH rollover as the backward case, one day ahead.
                                nextHost.calendar.add(5, 1);
                                TextView dayTextView = nextHost.getBinding().dateText;
                                Calendar dayCalendar = nextHost.calendar;
                                Date dayTime = dayCalendar.getTime();
                                MathFunction.requireNonNullWithMessage(dayTime,  "calendar.time");
                                String dayLabel = new SimpleDateFormat("yyyy.MM.dd").format(dayTime);
                                MathFunction.requireNonNullWithMessage(dayLabel,  "sdf.format(date)");
                                dayTextView.setText(dayLabel);
                                MutableLiveData<StartEndTimeBean> dayRange = nextHost.timeRange;
                                Date dayRangeTime = nextHost.calendar.getTime();
                                MathFunction.requireNonNullWithMessage(dayRangeTime,  "calendar.time");
                                Calendar dayStartCalendar = Calendar.getInstance();
                                dayStartCalendar.setTime(dayRangeTime);
                                dayStartCalendar.set(11, 0);
                                dayStartCalendar.set(12, 0);
                                dayStartCalendar.set(13, 0);
                                long dayMillis = dayStartCalendar.getTimeInMillis();
                                long dayDivisor = ((long) 1000);
                                long dayStartTime = dayMillis / dayDivisor;
                                long dayEndTime = ((long) 86399) + dayStartTime;
                                LogUtils.log("getDayStartEndTime()-->startTime=" + dayStartTime + ",endTime=" + dayEndTime);
                                dayRange.setValue(new StartEndTimeBean(dayStartTime, dayEndTime));
                                    break;
                            }
                            break;
                        case 3645428:
                            if (nextDateType.equals("week")) {
                                // Seven days ahead; week bounds and label again come from
                                // DateRangeUtils.
                                nextHost.calendar.add(5, 7);
                                TextView weekTextView = nextHost.getBinding().dateText;
                                Calendar weekCalendar = nextHost.calendar;
                                Date weekTime = weekCalendar.getTime();
                                MathFunction.requireNonNullWithMessage(weekTime,  "calendar.time");
                                weekTextView.setText(DateRangeUtils.formatWeekRange(weekTime));
                                MutableLiveData<StartEndTimeBean> weekRange = nextHost.timeRange;
                                Date weekRangeTime = nextHost.calendar.getTime();
                                MathFunction.requireNonNullWithMessage(weekRangeTime,  "calendar.time");
                                weekRange.setValue(DateRangeUtils.getWeekRange(weekRangeTime));
                                    break;
                            }
                            break;
                        case 104080000:
                            if (nextDateType.equals("month")) {
                                // One month ahead on Calendar.MONTH, with the same day pinning as
                                // the backward step.
                                nextHost.calendar.add(2, 1);
                                TextView monthTextView = nextHost.getBinding().dateText;
                                Calendar monthCalendar = nextHost.calendar;
                                Date monthTime = monthCalendar.getTime();
                                MathFunction.requireNonNullWithMessage(monthTime,  "calendar.time");
                                String monthLabel = new SimpleDateFormat("yyyy.MM").format(monthTime);
                                MathFunction.requireNonNullWithMessage(monthLabel,  "sdf.format(date)");
                                monthTextView.setText(monthLabel);
                                MutableLiveData<StartEndTimeBean> monthRange = nextHost.timeRange;
                                Date monthRangeTime = nextHost.calendar.getTime();
                                MathFunction.requireNonNullWithMessage(monthRangeTime,  "calendar.time");
                                Calendar monthStartCalendar = Calendar.getInstance();
                                monthStartCalendar.setTime(monthRangeTime);
                                monthStartCalendar.set(11, 0);
                                monthStartCalendar.set(12, 0);
                                monthStartCalendar.set(13, 0);
                                monthStartCalendar.set(5, 1);
                                long monthMillis = monthStartCalendar.getTimeInMillis();
                                long monthDivisor = ((long) 1000);
                                long monthStartTime = monthMillis / monthDivisor;
                                monthStartCalendar.set(5, monthStartCalendar.getActualMaximum(5));
                                long monthEndTime = (monthStartCalendar.getTimeInMillis() / monthDivisor) + ((long) 86399);
                                LogUtils.log("getMonthStartEndTime()-->startTime=" + monthStartTime + ",endTime=" + monthEndTime);
                                monthRange.setValue(new StartEndTimeBean(monthStartTime, monthEndTime));
                                    break;
                            }
                            break;
                    }
                }
                // Stop moving forward once the shown date reaches today.
                Calendar instance = Calendar.getInstance();
                Date todayTime = instance.getTime();
                MathFunction.requireNonNullWithMessage(todayTime,  "cal.time");
                // yyyyMMdd (yyyyMM in month view) puts the fields from largest to smallest, so the
                // parsed integers compare in calendar order.
                SimpleDateFormat simpleDateFormat = new SimpleDateFormat("month".equals(nextDateType) ? "yyyyMM" : "yyyyMMdd");
                String todayText = simpleDateFormat.format(todayTime);
                MathFunction.requireNonNullWithMessage(todayText,  "str");
                // Both dates are formatted with the same pattern, so for four-digit years the
                // strings have equal width. The larger integer is then the later date, since the
                // year fills the leading digits, then the month, then the day.
                int curDate = Integer.parseInt(todayText);
                Date newTime = nextHost.calendar.getTime();
                MathFunction.requireNonNullWithMessage(newTime,  "calendar.time");
                String newText = simpleDateFormat.format(newTime);
                MathFunction.requireNonNullWithMessage(newText,  "str");
                int newDate = Integer.parseInt(newText);
                LogUtils.log("curDate=" + curDate + ",newDate=" + newDate);
                // Equality already counts as reached, so landing exactly on today disables next.
                // This branch only ever disables; re-enabling happens solely in the backward step,
                // so a forward step that stays short of today leaves the button as it was.
                if (newDate >= curDate) {
                    nextHost.getBinding().nextButton.setEnabled(false);
                }
                    break;
        }
    }

}
