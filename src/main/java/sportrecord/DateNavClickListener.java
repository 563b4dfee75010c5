/*
 * Moves the sport record page's date one period backward or forward, or reloads data, depending on
 * mode. Modes 0 and 1 shift the fragment's shared calendar by a day, seven days or a month
 * according to dateType. They then write the new period into dateText and publish its start and
 * end, in whole seconds, to the timeRange LiveData. Mode 0 always re-enables the next button,
 * while mode 1 disables it once the calendar reaches today. Because every shift is relative to the
 * calendar's current value, repeated clicks add up.
 */
package sportrecord;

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
 * 运动记录列表页面的日期导航点击监听
 */
public final class DateNavClickListener implements View.OnClickListener {
    /**
     * Picks the action: 0 steps back, 1 steps forward, and anything else reloads.
     */
    public final int mode;
    /**
     * Fragment whose calendar, dateType, binding and timeRange the clicks read and change; every
     * step acts on its single calendar instance.
     */
    public final SportRecordFragment fragment;

    @Override
    public final void onClick(View view) {
        switch (mode) {
            case 0:
                SportRecordFragment this$0 = this.fragment;
                SportRecordFragment.Companion companion = SportRecordFragment.Companion;
                MathFunction.requireNonNullParam(this$0, "this$0");
                // Stepping back always leaves a later period to return to, so next is turned on
                // first, even when dateType is null or unknown and nothing else changes.
                this$0.getBinding().nextButton.setEnabled(true);
                String str = this$0.dateType;
                if (str != null) {
                    // The hash comparison only narrows the choice, and equals confirms the string,
                    // so a different string with an equal hash still falls through to return with
                    // no change.
                    int hashCode = str.hashCode();
                    if (hashCode != 99228) {
                        if (hashCode != 3645428) {
                            if (hashCode == 104080000 && str.equals("month")) {
                                // Calendar field 2 is MONTH; add rolls the year over, so going
                                // back from the first month lands on the last month of the
                                // previous year.
                                this$0.calendar.add(2, -1);
                                TextView textView = this$0.getBinding().dateText;
                                Date time = this$0.calendar.getTime();
                                MathFunction.requireNotNullWithMessage(time, "calendar.time");
                                String format = new SimpleDateFormat("yyyy.MM").format(time);
                                MathFunction.requireNotNullWithMessage(format, "sdf.format(date)");
                                textView.setText(format);
                                // setValue delivers on the calling thread, so this relies on
                                // Android running click callbacks on the main thread.
                                MutableLiveData<StartEndTimeBean> mutableLiveData = this$0.timeRange;
                                Date time2 = this$0.calendar.getTime();
                                MathFunction.requireNotNullWithMessage(time2, "calendar.time");
                                Calendar instance = Calendar.getInstance();
                                instance.setTime(time2);
                                // Fields 11, 12 and 13 are hour of day, minute and second, and
                                // field 5 is day of month, so this separate copy moves to midnight
                                // on the first day while the shared calendar keeps its day.
                                // Milliseconds are not reset, but the division by 1000 drops them.
                                instance.set(11, 0);
                                instance.set(12, 0);
                                instance.set(13, 0);
                                instance.set(5, 1);
                                // Start is the first day's midnight in seconds since the epoch,
                                // taken in the default time zone.
                                long timeInMillis = instance.getTimeInMillis() / (long) 1000;
                                instance.set(5, instance.getActualMaximum(5));
                                // End is midnight of the last day plus 86399 (24 × 3600 − 1)
                                // seconds, which is 23:59:59 that day; for a 30-day month it
                                // equals start + 29 × 86400 + 86399.
                                long timeInMillis2 = (instance.getTimeInMillis() / ((long) 1000)) + 86399;
                                LogUtils.log("getMonthStartEndTime()-->startTime=" + timeInMillis + ",endTime=" + timeInMillis2);
                                mutableLiveData.setValue(new StartEndTimeBean(timeInMillis, timeInMillis2));
                                return;
                            }
                            return;
                        } else if (str.equals("week")) {
                            // Field 5 is day of month, and adding −7 moves exactly one week,
                            // rolling across month and year ends.
                            this$0.calendar.add(5, -7);
                            TextView textView2 = this$0.getBinding().dateText;
                            Date time3 = this$0.calendar.getTime();
                            MathFunction.requireNotNullWithMessage(time3, "calendar.time");
                            // Label and range both come from DateRangeUtils using the shifted day,
                            // and that helper decides how the week is bounded.
                            textView2.setText(DateRangeUtils.formatWeekRange(time3));
                            MutableLiveData<StartEndTimeBean> mutableLiveData2 = this$0.timeRange;
                            Date time4 = this$0.calendar.getTime();
                            MathFunction.requireNotNullWithMessage(time4, "calendar.time");
                            mutableLiveData2.setValue(DateRangeUtils.getWeekRange(time4));
                            return;
                        } else {
                            return;
                        }
                    } else if (str.equals("day")) {
                        this$0.calendar.add(5, -1);
                        TextView textView3 = this$0.getBinding().dateText;
                        Date time5 = this$0.calendar.getTime();
                        MathFunction.requireNotNullWithMessage(time5, "calendar.time");
                        String format2 = new SimpleDateFormat("yyyy.MM.dd").format(time5);
                        MathFunction.requireNotNullWithMessage(format2, "sdf.format(date)");
                        textView3.setText(format2);
                        MutableLiveData<StartEndTimeBean> mutableLiveData3 = this$0.timeRange;
                        Date time6 = this$0.calendar.getTime();
                        MathFunction.requireNotNullWithMessage(time6, "calendar.time");
                        Calendar instance2 = Calendar.getInstance();
                        instance2.setTime(time6);
                        instance2.set(11, 0);
                        instance2.set(12, 0);
                        instance2.set(13, 0);
                        // Start is the day's midnight in seconds, and adding 0 leaves it
                        // unchanged; end is 86399 seconds later, at 23:59:59 that day.
                        long timeInMillis3 = (instance2.getTimeInMillis() / ((long) 1000)) + 0;
                        long j = timeInMillis3 + 86399;
                        LogUtils.log("getDayStartEndTime()-->startTime=" + timeInMillis3 + ",endTime=" + j);
                        mutableLiveData3.setValue(new StartEndTimeBean(timeInMillis3, j));
                        return;
                    } else {
                        return;
                    }
                } else {
                    // A null dateType leaves the calendar, label and range unchanged; only the
                    // next button was touched.
                    return;
                }
            case 1:
                SportRecordFragment this$02 = this.fragment;
                SportRecordFragment.Companion companion2 = SportRecordFragment.Companion;
                MathFunction.requireNonNullParam(this$02, "this$0");
                String str2 = this$02.dateType;
                if (str2 != null) {
                    int hashCode2 = str2.hashCode();
                    if (hashCode2 != 99228) {
                        if (hashCode2 != 3645428) {
                            if (hashCode2 == 104080000 && str2.equals("month")) {
                                // Forward steps mirror case 0 with positive amounts, but here they
                                // do not return, so every dateType, including null or unknown,
                                // reaches the comparison below.
                                this$02.calendar.add(2, 1);
                                TextView textView4 = this$02.getBinding().dateText;
                                Date time7 = this$02.calendar.getTime();
                                MathFunction.requireNotNullWithMessage(time7, "calendar.time");
                                String format3 = new SimpleDateFormat("yyyy.MM").format(time7);
                                MathFunction.requireNotNullWithMessage(format3, "sdf.format(date)");
                                textView4.setText(format3);
                                MutableLiveData<StartEndTimeBean> mutableLiveData4 = this$02.timeRange;
                                Date time8 = this$02.calendar.getTime();
                                MathFunction.requireNotNullWithMessage(time8, "calendar.time");
                                Calendar instance3 = Calendar.getInstance();
                                instance3.setTime(time8);
                                instance3.set(11, 0);
                                instance3.set(12, 0);
                                instance3.set(13, 0);
                                instance3.set(5, 1);
                                long timeInMillis4 = instance3.getTimeInMillis() / (long) 1000;
                                instance3.set(5, instance3.getActualMaximum(5));
                                long timeInMillis5 = (instance3.getTimeInMillis() / ((long) 1000)) + 86399;
                                LogUtils.log("getMonthStartEndTime()-->startTime=" + timeInMillis4 + ",endTime=" + timeInMillis5);
                                mutableLiveData4.setValue(new StartEndTimeBean(timeInMillis4, timeInMillis5));
                            }
                        } else if (str2.equals("week")) {
                            this$02.calendar.add(5, 7);
                            TextView textView5 = this$02.getBinding().dateText;
                            Date time9 = this$02.calendar.getTime();
                            MathFunction.requireNotNullWithMessage(time9, "calendar.time");
                            textView5.setText(DateRangeUtils.formatWeekRange(time9));
                            MutableLiveData<StartEndTimeBean> mutableLiveData5 = this$02.timeRange;
                            Date time10 = this$02.calendar.getTime();
                            MathFunction.requireNotNullWithMessage(time10, "calendar.time");
                            mutableLiveData5.setValue(DateRangeUtils.getWeekRange(time10));
                        }
                    } else if (str2.equals("day")) {
                        this$02.calendar.add(5, 1);
                        TextView textView6 = this$02.getBinding().dateText;
                        Date time11 = this$02.calendar.getTime();
                        MathFunction.requireNotNullWithMessage(time11, "calendar.time");
                        String format4 = new SimpleDateFormat("yyyy.MM.dd").format(time11);
                        MathFunction.requireNotNullWithMessage(format4, "sdf.format(date)");
                        textView6.setText(format4);
                        MutableLiveData<StartEndTimeBean> mutableLiveData6 = this$02.timeRange;
                        Date time12 = this$02.calendar.getTime();
                        MathFunction.requireNotNullWithMessage(time12, "calendar.time");
                        Calendar instance4 = Calendar.getInstance();
                        instance4.setTime(time12);
                        instance4.set(11, 0);
                        instance4.set(12, 0);
                        instance4.set(13, 0);
                        long timeInMillis6 = (instance4.getTimeInMillis() / ((long) 1000)) + 0;
                        long j2 = timeInMillis6 + 86399;
                        LogUtils.log("getDayStartEndTime()-->startTime=" + timeInMillis6 + ",endTime=" + j2);
                        mutableLiveData6.setValue(new StartEndTimeBean(timeInMillis6, j2));
                    }
                }
                // Today is read from a new Calendar on each click, so the limit moves with the
                // clock.
                Date time13 = Calendar.getInstance().getTime();
                MathFunction.requireNotNullWithMessage(time13, "cal.time");
                // Month view compares yyyyMM and other views compare yyyyMMdd, so the numbers grow
                // with the date; going from a year's ...12 to the next year's ...01, the month
                // number rises by 89. A null dateType uses the day pattern.
                String format5 = new SimpleDateFormat("month".equals(str2) ? "yyyyMM" : "yyyyMMdd").format(time13);
                MathFunction.requireNotNullWithMessage(format5, "str");
                int parseInt = Integer.parseInt(format5);
                Date time14 = this$02.calendar.getTime();
                MathFunction.requireNotNullWithMessage(time14, "calendar.time");
                String format6 = new SimpleDateFormat("month".equals(str2) ? "yyyyMM" : "yyyyMMdd").format(time14);
                MathFunction.requireNotNullWithMessage(format6, "str");
                int parseInt2 = Integer.parseInt(format6);
                StringBuilder sb = new StringBuilder();
                sb.append("curDate=");
                sb.append(parseInt);
                sb.append(",newDate=");
                sb.append(parseInt2);
                LogUtils.log(sb.toString());
                // Next turns off once the calendar's own day (its month in month view) reaches
                // today's or later. For week this is that day, not the period's end. Only stepping
                // back turns it on again.
                if (parseInt2 >= parseInt) {
                    this$02.getBinding().nextButton.setEnabled(false);
                    return;
                }
                return;
            case 2:
                SportRecordFragment this$03 = this.fragment;
                SportRecordFragment.Companion companion3 = SportRecordFragment.Companion;
                MathFunction.requireNonNullParam(this$03, "this$0");
                // The calendar and timeRange stay unchanged; only loadData runs.
                this$03.loadData();
                return;
            // Any mode other than 0, 1 or 2 behaves the same as mode 2.
            default:
                SportRecordFragment this$04 = this.fragment;
                SportRecordFragment.Companion companion4 = SportRecordFragment.Companion;
                MathFunction.requireNonNullParam(this$04, "this$0");
                this$04.loadData();
                return;
        }
    }

    /**
     * i becomes mode; see that field for its values.
     */
    public DateNavClickListener(SportRecordFragment sportRecordFragment, int i) {
        this.mode = i;
        this.fragment = sportRecordFragment;
    }
}
