/*
 * Handles the back and next buttons of the ECG history screen, which move the fragment's shared
 * calendar by one day, week or month according to its dateType string. Type 0 steps back and any
 * other type steps forward. Each step rewrites the date label and publishes a new start/end range,
 * in seconds, to the fragment's timeRange LiveData so its observers can reload data. Back always
 * re-enables next, while forward checks afterwards whether the calendar has reached today and
 * disables next if so. Both directions mutate the same Calendar, so the label, range and button
 * state all follow its current value.
 */
package app.history;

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

public final class DateStepClickListener implements View.OnClickListener {
    public final int type;
    public final EcgHistoryDimFragment owner;

    public DateStepClickListener(EcgHistoryDimFragment fragment, int i) {
        this.type = i;
        this.owner = fragment;
    }

    @Override
    public final void onClick(View view) {
        switch (this.type) {
            case 0:
                // Step back one day, week or month
                EcgHistoryDimFragment this$0 = this.owner;
                MathFunction.requireNonNullParam(this$0, "this$0");
                // Stepping back moves the calendar away from today, so next is enabled before any
                // mode check; this happens even when dateType is null or unknown.
                this$0.getBinding().btnNext.setEnabled(true);
                String str = this$0.dateType;
                if (str != null) {
                    // The hash comparison only narrows the choice; each branch also requires
                    // equals on the literal, so a string whose hash matches but whose text differs
                    // takes no branch and the click changes only the next button.
                    int hashCode = str.hashCode();
                    if (hashCode != 99228) {
                        if (hashCode != 3645428) {
                            if (hashCode == 104080000 && str.equals("month")) {
                                // Field 2 is Calendar.MONTH; add clamps the day of month, so
                                // stepping from day 31 into a 30-day month lands on day 30, and
                                // the calendar keeps that day afterwards.
                                this$0.calendar.add(2, -1);
                                TextView textView = this$0.getBinding().tvDate;
                                Date time = this$0.calendar.getTime();
                                MathFunction.requireNonNullWithMessage(time, "calendar.time");
                                String format = new SimpleDateFormat("yyyy.MM").format(time);
                                MathFunction.requireNonNullWithMessage(format, "sdf.format(date)");
                                textView.setText(format);
                                // setValue delivers the new range to active observers
                                // synchronously, on this click, before the label work below
                                // finishes.
                                MutableLiveData<StartEndTimeBean> mutableLiveData = this$0.timeRange;
                                Date time2 = this$0.calendar.getTime();
                                MathFunction.requireNonNullWithMessage(time2, "calendar.time");
                                Calendar instance = Calendar.getInstance();
                                instance.setTime(time2);
                                // Fields 11, 12 and 13 are HOUR_OF_DAY, MINUTE and SECOND and
                                // field 5 is DAY_OF_MONTH, so this builds local midnight on the
                                // first of the month; milliseconds are left, but the division by
                                // 1000 drops them.
                                instance.set(11, 0);
                                instance.set(12, 0);
                                instance.set(13, 0);
                                instance.set(5, 1);
                                long timeInMillis = instance.getTimeInMillis() / 1000;
                                // getActualMaximum gives the real length of that month, 28 to 31
                                // days. For a 30-day month the end is midnight on day 30 in
                                // seconds plus 86399, i.e. 23:59:59 on the last day, so the range
                                // is inclusive at both ends.
                                instance.set(5, instance.getActualMaximum(5));
                                long timeInMillis2 = (instance.getTimeInMillis() / 1000) + 86399;
                                LogUtils.log("getMonthStartEndTime()-->startTime=" + timeInMillis + ",endTime=" + timeInMillis2);
                                mutableLiveData.setValue(new StartEndTimeBean(timeInMillis, timeInMillis2));
                            }
                        } else if (str.equals("week")) {
                            // Field 5 is DAY_OF_MONTH; adding 7 days rolls over month and year
                            // boundaries as Calendar normally does. The label text and the range
                            // both come from DateRangeUtils, computed from the moved date.
                            this$0.calendar.add(5, -7);
                            TextView textView2 = this$0.getBinding().tvDate;
                            Date time3 = this$0.calendar.getTime();
                            MathFunction.requireNonNullWithMessage(time3, "calendar.time");
                            textView2.setText(DateRangeUtils.formatWeekRange(time3));
                            MutableLiveData<StartEndTimeBean> mutableLiveData2 = this$0.timeRange;
                            Date time4 = this$0.calendar.getTime();
                            MathFunction.requireNonNullWithMessage(time4, "calendar.time");
                            mutableLiveData2.setValue(DateRangeUtils.getWeekRange(time4));
                        }
                    } else if (str.equals("day")) {
                        this$0.calendar.add(5, -1);
                        TextView textView3 = this$0.getBinding().tvDate;
                        Date time5 = this$0.calendar.getTime();
                        MathFunction.requireNonNullWithMessage(time5, "calendar.time");
                        String format2 = new SimpleDateFormat("yyyy.MM.dd").format(time5);
                        MathFunction.requireNonNullWithMessage(format2, "sdf.format(date)");
                        textView3.setText(format2);
                        MutableLiveData<StartEndTimeBean> mutableLiveData3 = this$0.timeRange;
                        Date time6 = this$0.calendar.getTime();
                        MathFunction.requireNonNullWithMessage(time6, "calendar.time");
                        Calendar instance2 = Calendar.getInstance();
                        instance2.setTime(time6);
                        // Day mode truncates to local midnight and adds 86399 seconds, one less
                        // than 24 × 3600, so with start S the range is S through S + 86399,
                        // covering 00:00:00 to 23:59:59 of that day.
                        instance2.set(11, 0);
                        instance2.set(12, 0);
                        instance2.set(13, 0);
                        long timeInMillis3 = instance2.getTimeInMillis() / 1000;
                        long j = 86399 + timeInMillis3;
                        LogUtils.log("getDayStartEndTime()-->startTime=" + timeInMillis3 + ",endTime=" + j);
                        mutableLiveData3.setValue(new StartEndTimeBean(timeInMillis3, j));
                    }
                }
                return;
            default:
                // Step forward one day, week or month; the next button is disabled once today is reached
                EcgHistoryDimFragment this$02 = this.owner;
                MathFunction.requireNonNullParam(this$02, "this$0");
                String str2 = this$02.dateType;
                if (str2 != null) {
                    int hashCode2 = str2.hashCode();
                    if (hashCode2 != 99228) {
                        if (hashCode2 != 3645428) {
                            if (hashCode2 == 104080000 && str2.equals("month")) {
                                // The forward branches mirror the back branches with a positive
                                // amount; labels and ranges are built the same way.
                                this$02.calendar.add(2, 1);
                                TextView textView4 = this$02.getBinding().tvDate;
                                Date time7 = this$02.calendar.getTime();
                                MathFunction.requireNonNullWithMessage(time7, "calendar.time");
                                String format3 = new SimpleDateFormat("yyyy.MM").format(time7);
                                MathFunction.requireNonNullWithMessage(format3, "sdf.format(date)");
                                textView4.setText(format3);
                                MutableLiveData<StartEndTimeBean> mutableLiveData4 = this$02.timeRange;
                                Date time8 = this$02.calendar.getTime();
                                MathFunction.requireNonNullWithMessage(time8, "calendar.time");
                                Calendar instance3 = Calendar.getInstance();
                                instance3.setTime(time8);
                                instance3.set(11, 0);
                                instance3.set(12, 0);
                                instance3.set(13, 0);
                                instance3.set(5, 1);
                                long timeInMillis4 = instance3.getTimeInMillis() / 1000;
                                instance3.set(5, instance3.getActualMaximum(5));
                                long timeInMillis5 = (instance3.getTimeInMillis() / 1000) + 86399;
                                LogUtils.log("getMonthStartEndTime()-->startTime=" + timeInMillis4 + ",endTime=" + timeInMillis5);
                                mutableLiveData4.setValue(new StartEndTimeBean(timeInMillis4, timeInMillis5));
                            }
                        } else if (str2.equals("week")) {
                            this$02.calendar.add(5, 7);
                            TextView textView5 = this$02.getBinding().tvDate;
                            Date time9 = this$02.calendar.getTime();
                            MathFunction.requireNonNullWithMessage(time9, "calendar.time");
                            textView5.setText(DateRangeUtils.formatWeekRange(time9));
                            MutableLiveData<StartEndTimeBean> mutableLiveData5 = this$02.timeRange;
                            Date time10 = this$02.calendar.getTime();
                            MathFunction.requireNonNullWithMessage(time10, "calendar.time");
                            mutableLiveData5.setValue(DateRangeUtils.getWeekRange(time10));
                        }
                    } else if (str2.equals("day")) {
                        this$02.calendar.add(5, 1);
                        TextView textView6 = this$02.getBinding().tvDate;
                        Date time11 = this$02.calendar.getTime();
                        MathFunction.requireNonNullWithMessage(time11, "calendar.time");
                        String format4 = new SimpleDateFormat("yyyy.MM.dd").format(time11);
                        MathFunction.requireNonNullWithMessage(format4, "sdf.format(date)");
                        textView6.setText(format4);
                        MutableLiveData<StartEndTimeBean> mutableLiveData6 = this$02.timeRange;
                        Date time12 = this$02.calendar.getTime();
                        MathFunction.requireNonNullWithMessage(time12, "calendar.time");
                        Calendar instance4 = Calendar.getInstance();
                        instance4.setTime(time12);
                        instance4.set(11, 0);
                        instance4.set(12, 0);
                        instance4.set(13, 0);
                        long timeInMillis6 = instance4.getTimeInMillis() / 1000;
                        long j2 = 86399 + timeInMillis6;
                        LogUtils.log("getDayStartEndTime()-->startTime=" + timeInMillis6 + ",endTime=" + j2);
                        mutableLiveData6.setValue(new StartEndTimeBean(timeInMillis6, j2));
                    }
                }
                // The today check runs after the step, on the already moved calendar, and runs
                // whatever dateType is, including null.
                Calendar instance5 = Calendar.getInstance();
                Date time13 = instance5.getTime();
                MathFunction.requireNonNullWithMessage(time13, "cal.time");
                String format5 = new SimpleDateFormat("yyyyMMdd").format(time13);
                MathFunction.requireNonNullWithMessage(format5, "str");
                // Formatting as yyyyMMdd and parsing to int turns each date into a number that
                // orders the same way the dates do, so a plain integer comparison tells whether
                // the calendar is on or after today.
                int parseInt = Integer.parseInt(format5);
                EcgHistoryDimFragment this$03 = this.owner;
                Date time14 = this$03.calendar.getTime();
                MathFunction.requireNonNullWithMessage(time14, "calendar.time");
                String format6 = new SimpleDateFormat("yyyyMMdd").format(time14);
                MathFunction.requireNonNullWithMessage(format6, "str");
                int parseInt2 = Integer.parseInt(format6);
                LogUtils.log("curDate=" + parseInt + ",newDate=" + parseInt2);
                // Reaching or passing today (in month mode, the current month) disables next; the
                // back button enables it again.
                if (parseInt2 >= parseInt || ("month".equals(this$03.dateType) && parseInt2 / 100 >= parseInt / 100)) {
                    // Dividing by 100 removes the two day digits and leaves yyyyMM, which is how
                    // the month test matches any day of the current month. The button stays
                    // disabled until the back handler enables it.
                    this$03.getBinding().btnNext.setEnabled(false);
                    return;
                }
        }
    }
}
