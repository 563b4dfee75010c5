/*
 * Moves the heart-rate fragment's shared calendar back or forward by one day, week or month,
 * depending on the fragment's dateType. It then rewrites the date label and publishes a new
 * start/end range, in seconds, to the fragment's timeRange LiveData. The calendar is the only
 * position state, so each click builds on the one before it, and the label and range are both
 * derived from the calendar after the move. A step back re-enables the next button. A step forward
 * disables it once the new position reaches the current day or month, so paging stops at the
 * present.
 */
package ui.heartrate;

import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.MutableLiveData;

import app.media.MathFunction;
import app.util.DateRangeUtils;
import app.util.LogUtils;

import com.velraro.watch.model.StartEndTimeBean;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

/**
 * The mode passed to the constructor fixes the direction for every click. The listener reads and
 * writes the fragment's calendar, dateType, timeRange and binding directly instead of asking the
 * fragment to do the work.
 */
public final class DateNavClickListener implements View.OnClickListener {
    public final int mode;
    public final HeartRateDimFragment fragment;

    public DateNavClickListener(HeartRateDimFragment fragment, int mode) {
        this.mode = mode;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        // 0: previous period, otherwise: next period
        switch (this.mode) {
            case 0:
                HeartRateDimFragment fragment = this.fragment;
                MathFunction.requireNonNullParam(fragment, "this$0");
                // Any step back leaves a later period to return to, so next is re-enabled before
                // the type check. This happens even when dateType is null or unrecognised.
                fragment.getBinding().nextButton.setEnabled(true);
                String type = fragment.dateType;
                // A null dateType moves nothing. The hash comparison picks a candidate branch and
                // the equals call confirms it, so an unknown type also moves nothing.
                if (type != null) {
                    int hashCode = type.hashCode();
                    if (hashCode != 99228) {
                        if (hashCode != 3645428) {
                            if (hashCode == 104080000 && type.equals("month")) {
                                // Calendar field 2 is MONTH. add rolls the year when needed, so
                                // going back from January lands on December of the previous year,
                                // and a day-of-month past the new month's end is pulled back to
                                // that month's last day.
                                fragment.calendar.add(2, -1);
                                TextView textView = fragment.getBinding().dateText;
                                Date time = fragment.calendar.getTime();
                                MathFunction.requireNotNullWithMessage(time, "calendar.time");
                                String format = new SimpleDateFormat("yyyy.MM").format(time);
                                MathFunction.requireNotNullWithMessage(format, "sdf.format(date)");
                                textView.setText(format);
                                MutableLiveData<StartEndTimeBean> mutableLiveData = fragment.timeRange;
                                Date time2 = fragment.calendar.getTime();
                                MathFunction.requireNotNullWithMessage(time2, "calendar.time");
                                Calendar instance = Calendar.getInstance();
                                instance.setTime(time2);
                                // Fields 11, 12 and 13 are HOUR_OF_DAY, MINUTE and SECOND, and 5
                                // is DAY_OF_MONTH, so the copy moves to midnight on day 1.
                                // Milliseconds are not reset, but the integer division by 1000
                                // discards them, so startTime is the exact second the month
                                // begins.
                                instance.set(11, 0);
                                instance.set(12, 0);
                                instance.set(13, 0);
                                instance.set(5, 1);
                                long startTime = instance.getTimeInMillis() / 1000;
                                // getActualMaximum gives this month's real length (28 to 31), so
                                // the copy lands on midnight of the last day. Adding 86399 seconds
                                // (24*3600 - 1) makes the end 23:59:59 of that day, an inclusive
                                // bound. For a 30-day month the range spans 30*86400 - 1 seconds.
                                instance.set(5, instance.getActualMaximum(5));
                                long monthEndTime = (instance.getTimeInMillis() / 1000) + 86399;
                                LogUtils.log("getMonthStartEndTime()-->startTime=" + startTime + ",endTime=" + monthEndTime);
                                // setValue notifies timeRange's active observers. The label was
                                // set just above, so the text and the published range reflect the
                                // same calendar position.
                                mutableLiveData.setValue(new StartEndTimeBean(startTime, monthEndTime));
                            }
                        } else if (type.equals("week")) {
                            // A week step moves exactly seven days (field 5), so the weekday of
                            // the calendar position is kept. DateRangeUtils derives both the label
                            // and the range from that moved date.
                            fragment.calendar.add(5, -7);
                            TextView textView2 = fragment.getBinding().dateText;
                            Date time3 = fragment.calendar.getTime();
                            MathFunction.requireNotNullWithMessage(time3, "calendar.time");
                            textView2.setText(DateRangeUtils.formatWeekRange(time3));
                            MutableLiveData<StartEndTimeBean> mutableLiveData2 = fragment.timeRange;
                            Date time4 = fragment.calendar.getTime();
                            MathFunction.requireNotNullWithMessage(time4, "calendar.time");
                            mutableLiveData2.setValue(DateRangeUtils.getWeekRange(time4));
                        }
                    } else if (type.equals("day")) {
                        // The day view steps one day. The range below runs from midnight to
                        // midnight plus 86399 seconds, that is 00:00:00 to 23:59:59 of the new
                        // day.
                        fragment.calendar.add(5, -1);
                        TextView textView3 = fragment.getBinding().dateText;
                        Date time5 = fragment.calendar.getTime();
                        MathFunction.requireNotNullWithMessage(time5, "calendar.time");
                        String format2 = new SimpleDateFormat("yyyy.MM.dd").format(time5);
                        MathFunction.requireNotNullWithMessage(format2, "sdf.format(date)");
                        textView3.setText(format2);
                        MutableLiveData<StartEndTimeBean> mutableLiveData3 = fragment.timeRange;
                        Date time6 = fragment.calendar.getTime();
                        MathFunction.requireNotNullWithMessage(time6, "calendar.time");
                        Calendar instance2 = Calendar.getInstance();
                        instance2.setTime(time6);
                        instance2.set(11, 0);
                        instance2.set(12, 0);
                        instance2.set(13, 0);
                        long timeInMillis = instance2.getTimeInMillis() / 1000;
                        long endTime = timeInMillis + 86399;
                        LogUtils.log("getDayStartEndTime()-->startTime=" + timeInMillis + ",endTime=" + endTime);
                        mutableLiveData3.setValue(new StartEndTimeBean(timeInMillis, endTime));
                    }
                }
                return;
            default:
                // Mirror of the previous-period branch with positive steps. Next is not touched
                // before the move here, because the comparison at the end decides whether it must
                // be disabled.
                HeartRateDimFragment fragment2 = this.fragment;
                MathFunction.requireNonNullParam(fragment2, "this$0");
                String type2 = fragment2.dateType;
                if (type2 != null) {
                    int hashCode2 = type2.hashCode();
                    if (hashCode2 != 99228) {
                        if (hashCode2 != 3645428) {
                            if (hashCode2 == 104080000 && type2.equals("month")) {
                                // Stepping forward from December rolls into January of the next
                                // year, as add carries the month overflow into the year.
                                fragment2.calendar.add(2, 1);
                                TextView dateText = fragment2.getBinding().dateText;
                                Date time7 = fragment2.calendar.getTime();
                                MathFunction.requireNotNullWithMessage(time7, "calendar.time");
                                String format3 = new SimpleDateFormat("yyyy.MM").format(time7);
                                MathFunction.requireNotNullWithMessage(format3, "sdf.format(date)");
                                dateText.setText(format3);
                                MutableLiveData<StartEndTimeBean> mutableLiveData4 = fragment2.timeRange;
                                Date time8 = fragment2.calendar.getTime();
                                MathFunction.requireNotNullWithMessage(time8, "calendar.time");
                                Calendar instance3 = Calendar.getInstance();
                                instance3.setTime(time8);
                                instance3.set(11, 0);
                                instance3.set(12, 0);
                                instance3.set(13, 0);
                                instance3.set(5, 1);
                                long startTime2 = instance3.getTimeInMillis() / 1000;
                                instance3.set(5, instance3.getActualMaximum(5));
                                long monthEndTime2 = (instance3.getTimeInMillis() / 1000) + 86399;
                                LogUtils.log("getMonthStartEndTime()-->startTime=" + startTime2 + ",endTime=" + monthEndTime2);
                                mutableLiveData4.setValue(new StartEndTimeBean(startTime2, monthEndTime2));
                            }
                        } else if (type2.equals("week")) {
                            fragment2.calendar.add(5, 7);
                            TextView dateText2 = fragment2.getBinding().dateText;
                            Date time9 = fragment2.calendar.getTime();
                            MathFunction.requireNotNullWithMessage(time9, "calendar.time");
                            dateText2.setText(DateRangeUtils.formatWeekRange(time9));
                            MutableLiveData<StartEndTimeBean> mutableLiveData5 = fragment2.timeRange;
                            Date time10 = fragment2.calendar.getTime();
                            MathFunction.requireNotNullWithMessage(time10, "calendar.time");
                            mutableLiveData5.setValue(DateRangeUtils.getWeekRange(time10));
                        }
                    } else if (type2.equals("day")) {
                        fragment2.calendar.add(5, 1);
                        TextView dateText3 = fragment2.getBinding().dateText;
                        Date time11 = fragment2.calendar.getTime();
                        MathFunction.requireNotNullWithMessage(time11, "calendar.time");
                        String format4 = new SimpleDateFormat("yyyy.MM.dd").format(time11);
                        MathFunction.requireNotNullWithMessage(format4, "sdf.format(date)");
                        dateText3.setText(format4);
                        MutableLiveData<StartEndTimeBean> mutableLiveData6 = fragment2.timeRange;
                        Date time12 = fragment2.calendar.getTime();
                        MathFunction.requireNotNullWithMessage(time12, "calendar.time");
                        Calendar instance4 = Calendar.getInstance();
                        instance4.setTime(time12);
                        instance4.set(11, 0);
                        instance4.set(12, 0);
                        instance4.set(13, 0);
                        long timeInMillis2 = instance4.getTimeInMillis() / 1000;
                        long endTime2 = timeInMillis2 + 86399;
                        LogUtils.log("getDayStartEndTime()-->startTime=" + timeInMillis2 + ",endTime=" + endTime2);
                        mutableLiveData6.setValue(new StartEndTimeBean(timeInMillis2, endTime2));
                    }
                }
                // no navigating past today
                Date time13 = Calendar.getInstance().getTime();
                MathFunction.requireNotNullWithMessage(time13, "cal.time");
                // yyyyMMdd digits (yyyyMM in month view) compare as integers in calendar order, so
                // comparing the two ints compares only the days or months and ignores the time of day.
                String format5 = new SimpleDateFormat("month".equals(type2) ? "yyyyMM" : "yyyyMMdd").format(time13);
                MathFunction.requireNotNullWithMessage(format5, "str");
                // Eight digits for a four-digit year stay far below the int maximum, so parseInt
                // cannot overflow here.
                int parseInt = Integer.parseInt(format5);
                Date time14 = fragment2.calendar.getTime();
                MathFunction.requireNotNullWithMessage(time14, "calendar.time");
                // The same pattern choice is applied to the calendar, so week and day views
                // compare by day and the month view by month. When the new position and today fall
                // in the same month, the two six-digit values are equal.
                String format6 = new SimpleDateFormat("month".equals(type2) ? "yyyyMM" : "yyyyMMdd").format(time14);
                MathFunction.requireNotNullWithMessage(format6, "str");
                int parseInt2 = Integer.parseInt(format6);
                LogUtils.log("curDate=" + parseInt + ",newDate=" + parseInt2);
                // Equal counts as reached, so next is disabled as soon as the position is today or
                // this month. The calendar itself is not clamped: a week step that passes today
                // keeps its moved position, and only the button changes. A null dateType uses the
                // day pattern, since "month".equals(null) is false.
                if (parseInt2 >= parseInt) {
                    fragment2.getBinding().nextButton.setEnabled(false);
                    return;
                }
                return;
        }
    }
}
