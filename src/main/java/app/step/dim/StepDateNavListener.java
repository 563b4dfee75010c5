/*
 * Moves the StepDimFragment's shared calendar one day, week or month back or forward according to
 * dateType, updates the date label, and publishes the new period's bounds in seconds to timeRange.
 * A back click always re-enables the forward button; a forward click disables it once the new
 * period reaches or passes today's. Week labels and bounds come from DateRangeUtils, while day and
 * month bounds are computed here from local midnight. Setting timeRange notifies its observers,
 * and StepDataObserver with type 0 responds to such a value by reloading step data.
 */
package app.step.dim;

import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.MutableLiveData;

import com.velraro.watch.model.StartEndTimeBean;

import app.util.DateRangeUtils;
import app.util.LogUtils;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import kotlin.jvm.internal.Intrinsics;

public final class StepDateNavListener implements View.OnClickListener {
    // 0 moves one period back, anything else one period forward
    public final int type;
    /**
     * Fragment whose calendar, dateType, timeRange and binding are shared with other handlers;
     * every click reads and mutates them.
     */
    public final StepDimFragment fragment;

    public StepDateNavListener(StepDimFragment stepDimFragment, int i) {
        this.type = i;
        this.fragment = stepDimFragment;
    }

    @Override
    public final void onClick(View view) {
        switch (this.type) {
            case 0:
                final StepDimFragment this_with = this.fragment;
                Intrinsics.checkNotNullParameter(this_with, "this$0");
                // Re-enabled before anything else, because a step back always leaves a later
                // period to return to, even when dateType is null or unrecognised and nothing else
                // changes.
                this_with.getBinding().nextButton.setEnabled(true);
                String str = this_with.dateType;
                if (str != null) {
                    // hash codes of "day", "week" and "month"
                    int hashCode = str.hashCode();
                    if (hashCode != 99228) {
                        if (hashCode != 3645428) {
                            if (hashCode == 104080000 && str.equals("month")) {
                                // calendar is the fragment's cursor, also moved by forward clicks,
                                // so each click starts where the last one left it. add(MONTH, -1)
                                // clamps the day, e.g. the 31st of a month becomes the last day of
                                // a shorter previous month; this is harmless because the bounds
                                // are rebuilt from day 1.
                                Calendar calendar = this_with.calendar;
                                calendar.add(2, -1);
                                TextView textView = this_with.getBinding().dateText;
                                Date time = calendar.getTime();
                                Intrinsics.checkNotNullExpressionValue(time, "calendar.time");
                                // Month label as yyyy.MM in the default locale and time zone.
                                SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy.MM");
                                String format = simpleDateFormat.format(time);
                                Intrinsics.checkNotNullExpressionValue(format, "sdf.format(date)");
                                textView.setText(format);
                                MutableLiveData<StartEndTimeBean> mutableLiveData = this_with.timeRange;
                                Date time2 = calendar.getTime();
                                Intrinsics.checkNotNullExpressionValue(time2, "calendar.time");
                                Calendar instance = Calendar.getInstance();
                                instance.setTime(time2);
                                // A copy of the cursor is moved to midnight on day 1, so the
                                // shared calendar keeps its day; milliseconds are left as they
                                // were, but the division by 1000 drops them from the start value
                                // in seconds.
                                instance.set(11, 0);
                                instance.set(12, 0);
                                instance.set(13, 0);
                                instance.set(5, 1);
                                long timeInMillis = instance.getTimeInMillis();
                                long j = (long) 1000;
                                long j2 = timeInMillis / j;
                                // getActualMaximum(DAY_OF_MONTH) gives the month's last day, e.g.
                                // 30 for April; that day's midnight plus 86399 seconds is
                                // 23:59:59, so the end bound is the inclusive last second of the
                                // month.
                                instance.set(5, instance.getActualMaximum(5));
                                long timeInMillis2 = (instance.getTimeInMillis() / j) + ((long) 86399);
                                LogUtils.log("getMonthStartEndTime()-->startTime=" + j2 + ",endTime=" + timeInMillis2);
                                // LiveData.setValue must run on the main thread, which is where
                                // onClick callbacks are delivered.
                                mutableLiveData.setValue(new StartEndTimeBean(j2, timeInMillis2));
                                return;
                            }
                        } else if (str.equals("week")) {
                            Calendar calendar2 = this_with.calendar;
                            // Seven days back lands in the previous week whatever the weekday;
                            // label and range both come from DateRangeUtils on that same date, so
                            // they stay in step.
                            calendar2.add(5, -7);
                            TextView textView2 = this_with.getBinding().dateText;
                            Date time3 = calendar2.getTime();
                            Intrinsics.checkNotNullExpressionValue(time3, "calendar.time");
                            String formatWeekRange = DateRangeUtils.formatWeekRange(time3);
                            textView2.setText(formatWeekRange);
                            MutableLiveData<StartEndTimeBean> mutableLiveData2 = this_with.timeRange;
                            Date time4 = calendar2.getTime();
                            Intrinsics.checkNotNullExpressionValue(time4, "calendar.time");
                            mutableLiveData2.setValue(DateRangeUtils.getWeekRange(time4));
                            return;
                        }
                    } else if (str.equals("day")) {
                        StepDimFragment stepDimFragment = this_with;
                        Calendar calendar3 = stepDimFragment.calendar;
                        // One day back; the range is computed on a copy at that day's local
                        // midnight T and ends at T plus 86399, the last second before the next
                        // midnight.
                        calendar3.add(5, -1);
                        TextView textView3 = this_with.getBinding().dateText;
                        Date time5 = calendar3.getTime();
                        Intrinsics.checkNotNullExpressionValue(time5, "calendar.time");
                        SimpleDateFormat simpleDateFormat2 = new SimpleDateFormat("yyyy.MM.dd");
                        String format2 = simpleDateFormat2.format(time5);
                        Intrinsics.checkNotNullExpressionValue(format2, "sdf.format(date)");
                        textView3.setText(format2);
                        MutableLiveData<StartEndTimeBean> mutableLiveData3 = stepDimFragment.timeRange;
                        Date time6 = calendar3.getTime();
                        Intrinsics.checkNotNullExpressionValue(time6, "calendar.time");
                        Calendar dayInstance = Calendar.getInstance();
                        dayInstance.setTime(time6);
                        dayInstance.set(11, 0);
                        dayInstance.set(12, 0);
                        dayInstance.set(13, 0);
                        long timeInMillis3 = dayInstance.getTimeInMillis() / ((long) 1000);
                        long j3 = timeInMillis3 + ((long) 86399);
                        LogUtils.log("getDayStartEndTime()-->startTime=" + timeInMillis3 + ",endTime=" + j3);
                        mutableLiveData3.setValue(new StartEndTimeBean(timeInMillis3, j3));
                        return;
                    }
                }
                // Null or unrecognised dateType: nothing moves, and only the forward button was
                // re-enabled.
                return;
            default:
                // Forward mirrors the back branch with plus one month, plus seven days or plus one
                // day, but its branches do not return, so every path continues to the button check
                // below.
                StepDimFragment stepDimFragment2 = this.fragment;
                Intrinsics.checkNotNullParameter(stepDimFragment2, "this$0");
                String str2 = stepDimFragment2.dateType;
                if (str2 != null) {
                    int hashCode2 = str2.hashCode();
                    if (hashCode2 != 99228) {
                        if (hashCode2 != 3645428) {
                            if (hashCode2 == 104080000 && str2.equals("month")) {
                                Calendar calendar4 = stepDimFragment2.calendar;
                                // Adding a month clamps the day the same way as in the back
                                // branch; only the month matters for the bounds.
                                calendar4.add(2, 1);
                                TextView textView4 = stepDimFragment2.getBinding().dateText;
                                Date time7 = calendar4.getTime();
                                Intrinsics.checkNotNullExpressionValue(time7, "calendar.time");
                                SimpleDateFormat simpleDateFormat3 = new SimpleDateFormat("yyyy.MM");
                                String format3 = simpleDateFormat3.format(time7);
                                Intrinsics.checkNotNullExpressionValue(format3, "sdf.format(date)");
                                textView4.setText(format3);
                                MutableLiveData<StartEndTimeBean> mutableLiveData4 = stepDimFragment2.timeRange;
                                Date time8 = calendar4.getTime();
                                Intrinsics.checkNotNullExpressionValue(time8, "calendar.time");
                                Calendar instance2 = Calendar.getInstance();
                                instance2.setTime(time8);
                                instance2.set(11, 0);
                                instance2.set(12, 0);
                                instance2.set(13, 0);
                                instance2.set(5, 1);
                                long timeInMillis4 = instance2.getTimeInMillis();
                                long j4 = (long) 1000;
                                long j5 = timeInMillis4 / j4;
                                instance2.set(5, instance2.getActualMaximum(5));
                                long timeInMillis5 = (instance2.getTimeInMillis() / j4) + ((long) 86399);
                                LogUtils.log("getMonthStartEndTime()-->startTime=" + j5 + ",endTime=" + timeInMillis5);
                                mutableLiveData4.setValue(new StartEndTimeBean(j5, timeInMillis5));
                            }
                        } else if (str2.equals("week")) {
                            Calendar calendar5 = stepDimFragment2.calendar;
                            calendar5.add(5, 7);
                            TextView textView5 = stepDimFragment2.getBinding().dateText;
                            Date time9 = calendar5.getTime();
                            Intrinsics.checkNotNullExpressionValue(time9, "calendar.time");
                            String formatWeekRange2 = DateRangeUtils.formatWeekRange(time9);
                            textView5.setText(formatWeekRange2);
                            MutableLiveData<StartEndTimeBean> mutableLiveData5 = stepDimFragment2.timeRange;
                            Date time10 = calendar5.getTime();
                            Intrinsics.checkNotNullExpressionValue(time10, "calendar.time");
                            mutableLiveData5.setValue(DateRangeUtils.getWeekRange(time10));
                        }
                    } else if (str2.equals("day")) {
                        StepDimFragment stepDimFragment3 = stepDimFragment2;
                        Calendar calendar6 = stepDimFragment3.calendar;
                        calendar6.add(5, 1);
                        TextView textView6 = stepDimFragment2.getBinding().dateText;
                        Date time11 = calendar6.getTime();
                        Intrinsics.checkNotNullExpressionValue(time11, "calendar.time");
                        SimpleDateFormat simpleDateFormat4 = new SimpleDateFormat("yyyy.MM.dd");
                        String format4 = simpleDateFormat4.format(time11);
                        Intrinsics.checkNotNullExpressionValue(format4, "sdf.format(date)");
                        textView6.setText(format4);
                        MutableLiveData<StartEndTimeBean> mutableLiveData6 = stepDimFragment3.timeRange;
                        Date time12 = calendar6.getTime();
                        Intrinsics.checkNotNullExpressionValue(time12, "calendar.time");
                        Calendar dayInstance2 = Calendar.getInstance();
                        dayInstance2.setTime(time12);
                        dayInstance2.set(11, 0);
                        dayInstance2.set(12, 0);
                        dayInstance2.set(13, 0);
                        long timeInMillis6 = dayInstance2.getTimeInMillis() / ((long) 1000);
                        long j6 = timeInMillis6 + ((long) 86399);
                        LogUtils.log("getDayStartEndTime()-->startTime=" + timeInMillis6 + ",endTime=" + j6);
                        mutableLiveData6.setValue(new StartEndTimeBean(timeInMillis6, j6));
                    }
                }
                // the forward button is disabled once the shown period reaches today's
                Calendar instance3 = Calendar.getInstance();
                Date time13 = instance3.getTime();
                Intrinsics.checkNotNullExpressionValue(time13, "cal.time");
                // Dates become yyyyMMdd integers, whose numeric order matches calendar order
                // because year, month and day occupy falling place values.
                SimpleDateFormat simpleDateFormat5 = new SimpleDateFormat("yyyyMMdd");
                String format5 = simpleDateFormat5.format(time13);
                Intrinsics.checkNotNullExpressionValue(format5, "str");
                int parseInt = Integer.parseInt(format5);
                Date time14 = stepDimFragment2.calendar.getTime();
                Intrinsics.checkNotNullExpressionValue(time14, "calendar.time");
                SimpleDateFormat simpleDateFormat6 = new SimpleDateFormat("yyyyMMdd");
                String format6 = simpleDateFormat6.format(time14);
                Intrinsics.checkNotNullExpressionValue(format6, "str");
                int parseInt2 = Integer.parseInt(format6);
                LogUtils.log("curDate=" + parseInt + ",newDate=" + parseInt2);
                // Day mode: the limit is reached when the moved date is today or later.
                boolean reached = parseInt2 >= parseInt;
                if ("month".equals(str2)) {
                    // yyyyMM, so any day of the current month counts
                    reached = parseInt2 / 100 >= parseInt / 100;
                } else if ("week".equals(str2)) {
                    // Week mode: the limit is also reached when the moved date is earlier but
                    // falls in today's week, detected by comparing the two DateRangeUtils labels.
                    reached = reached || DateRangeUtils.formatWeekRange(time14).equals(DateRangeUtils.formatWeekRange(time13));
                }
                // Disabling stops moves past the current period; a back click re-enables the
                // button.
                if (reached) {
                    stepDimFragment2.getBinding().nextButton.setEnabled(false);
                    return;
                }
                return;
        }
    }
}
