/*
 * Handles the previous and next buttons of a date-stepped calories view. Mode 0 moves the host
 * fragment's shared calendar back by one day, week or month according to host.dateType, and any
 * other mode moves it forward. After each step, the date label is rewritten and a new start and
 * end pair in seconds is set on host.timeRange, so observers of that LiveData can reload. Stepping
 * back re-enables the next button, and stepping forward disables it once the viewed period reaches
 * the current one, which stops navigation from passing today.
 */
package ui.calories;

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

public final class DateNavClickListener implements View.OnClickListener {
    /**
     * Fragment whose calendar, dateType, binding and timeRange are read and changed on every
     * click.
     */
    public final CaloriesDimFragment host;
    /**
     * 0 steps back, and any other value steps forward.
     */
    public final int mode;

    public DateNavClickListener(CaloriesDimFragment host, int mode) {
        this.mode = mode;
        this.host = host;
    }

    @Override
    public final void onClick(View view) {
        switch (mode) {
            case 0: {
                CaloriesDimFragment host = this.host;
                MathFunction.requireNonNullParam(host, "this$0");
                // Enabled before dateType is examined, so a step back always allows a later
                // forward step, even when dateType matches no branch.
                host.getBinding().nextButton.setEnabled(true);
                String str = host.dateType;
                if (str != null) {
                    int hashCode = str.hashCode();
                    // The hash comparisons pick a candidate branch and equals confirms it, so a
                    // null or unrecognised dateType moves nothing here.
                    if (hashCode != 99228) {
                        if (hashCode != 3645428) {
                            if (hashCode == 104080000 && str.equals("month")) {
                                // Calendar field 2 is MONTH. Adding -1 moves one month back, and
                                // Calendar pins the day to the month's last day when the target
                                // month is shorter.
                                host.calendar.add(2, -1);
                                TextView textView = host.getBinding().dateText;
                                Date time = host.calendar.getTime();
                                MathFunction.requireNotNullWithMessage(time, "calendar.time");
                                String format = new SimpleDateFormat("yyyy.MM").format(time);
                                MathFunction.requireNotNullWithMessage(format, "sdf.format(date)");
                                textView.setText(format);
                                MutableLiveData<StartEndTimeBean> timeRange = host.timeRange;
                                Date time2 = host.calendar.getTime();
                                MathFunction.requireNotNullWithMessage(time2, "calendar.time");
                                // Fields are set on a separate Calendar so host.calendar keeps its
                                // own time of day.
                                Calendar instance = Calendar.getInstance();
                                instance.setTime(time2);
                                // Fields 11, 12 and 13 are HOUR_OF_DAY, MINUTE and SECOND, and
                                // field 5 is DAY_OF_MONTH, so this yields midnight on the first of
                                // the month. Milliseconds stay set but are dropped by the division
                                // by 1000.
                                instance.set(11, 0);
                                instance.set(12, 0);
                                instance.set(13, 0);
                                instance.set(5, 1);
                                long timeInMillis = instance.getTimeInMillis();
                                long divisor = 1000;
                                long startTime = timeInMillis / divisor;
                                // Moving to the month's last day and adding 86399 seconds (24 ×
                                // 3600 − 1) makes the end 23:59:59 on that last day.
                                instance.set(5, instance.getActualMaximum(5));
                                long endTime = instance.getTimeInMillis() / divisor + 86399;
                                LogUtils.log("getMonthStartEndTime()-->startTime=" + startTime + ",endTime=" + endTime);
                                timeRange.setValue(new StartEndTimeBean(startTime, endTime));
                            }
                        } else if (str.equals("week")) {
                            // Field 5 is DAY_OF_MONTH, so adding -7 moves one week back.
                            // DateRangeUtils supplies both the label and the range from the new
                            // date.
                            host.calendar.add(5, -7);
                            TextView textView2 = host.getBinding().dateText;
                            Date time3 = host.calendar.getTime();
                            MathFunction.requireNotNullWithMessage(time3, "calendar.time");
                            textView2.setText(DateRangeUtils.formatWeekRange(time3));
                            MutableLiveData<StartEndTimeBean> timeRange2 = host.timeRange;
                            Date time4 = host.calendar.getTime();
                            MathFunction.requireNotNullWithMessage(time4, "calendar.time");
                            timeRange2.setValue(DateRangeUtils.getWeekRange(time4));
                        }
                    } else if (str.equals("day")) {
                        // Steps one day back. The range below starts at that day's midnight in
                        // seconds and ends 86399 seconds later.
                        host.calendar.add(5, -1);
                        TextView textView3 = host.getBinding().dateText;
                        Date time5 = host.calendar.getTime();
                        MathFunction.requireNotNullWithMessage(time5, "calendar.time");
                        String format2 = new SimpleDateFormat("yyyy.MM.dd").format(time5);
                        MathFunction.requireNotNullWithMessage(format2, "sdf.format(date)");
                        textView3.setText(format2);
                        MutableLiveData<StartEndTimeBean> timeRange3 = host.timeRange;
                        Date time6 = host.calendar.getTime();
                        MathFunction.requireNotNullWithMessage(time6, "calendar.time");
                        Calendar instance = Calendar.getInstance();
                        instance.setTime(time6);
                        instance.set(11, 0);
                        instance.set(12, 0);
                        instance.set(13, 0);
                        // If midnight falls at second S, the pair set below is S and S + 86399, so
                        // both ends lie on the same day.
                        long timeInMillis2 = instance.getTimeInMillis() / 1000;
                        long j2 = 86399 + timeInMillis2;
                        LogUtils.log("getDayStartEndTime()-->startTime=" + timeInMillis2 + ",endTime=" + j2);
                        timeRange3.setValue(new StartEndTimeBean(timeInMillis2, j2));
                    }
                }
                return;
            }
            default: {
                CaloriesDimFragment host = this.host;
                MathFunction.requireNonNullParam(host, "this$0");
                String str = host.dateType;
                if (str != null) {
                    int hashCode = str.hashCode();
                    if (hashCode != 99228) {
                        if (hashCode != 3645428) {
                            if (hashCode == 104080000 && str.equals("month")) {
                                // Mirrors the back branch with one month forward; the label and
                                // range are built the same way.
                                host.calendar.add(2, 1);
                                TextView textView = host.getBinding().dateText;
                                Date time = host.calendar.getTime();
                                MathFunction.requireNotNullWithMessage(time, "calendar.time");
                                String format = new SimpleDateFormat("yyyy.MM").format(time);
                                MathFunction.requireNotNullWithMessage(format, "sdf.format(date)");
                                textView.setText(format);
                                MutableLiveData<StartEndTimeBean> timeRange = host.timeRange;
                                Date time2 = host.calendar.getTime();
                                MathFunction.requireNotNullWithMessage(time2, "calendar.time");
                                Calendar instance = Calendar.getInstance();
                                instance.setTime(time2);
                                instance.set(11, 0);
                                instance.set(12, 0);
                                instance.set(13, 0);
                                instance.set(5, 1);
                                long timeInMillis = instance.getTimeInMillis();
                                long divisor = 1000;
                                long startTime = timeInMillis / divisor;
                                instance.set(5, instance.getActualMaximum(5));
                                long endTime = instance.getTimeInMillis() / divisor + 86399;
                                LogUtils.log("getMonthStartEndTime()-->startTime=" + startTime + ",endTime=" + endTime);
                                timeRange.setValue(new StartEndTimeBean(startTime, endTime));
                            }
                        } else if (str.equals("week")) {
                            // Seven days forward for the next week, with label and range again
                            // taken from DateRangeUtils.
                            host.calendar.add(5, 7);
                            TextView textView2 = host.getBinding().dateText;
                            Date time3 = host.calendar.getTime();
                            MathFunction.requireNotNullWithMessage(time3, "calendar.time");
                            textView2.setText(DateRangeUtils.formatWeekRange(time3));
                            MutableLiveData<StartEndTimeBean> timeRange2 = host.timeRange;
                            Date time4 = host.calendar.getTime();
                            MathFunction.requireNotNullWithMessage(time4, "calendar.time");
                            timeRange2.setValue(DateRangeUtils.getWeekRange(time4));
                        }
                    } else if (str.equals("day")) {
                        // One day forward, followed by the same midnight-to-23:59:59 range as the
                        // back branch.
                        host.calendar.add(5, 1);
                        TextView textView3 = host.getBinding().dateText;
                        Date time5 = host.calendar.getTime();
                        MathFunction.requireNotNullWithMessage(time5, "calendar.time");
                        String format2 = new SimpleDateFormat("yyyy.MM.dd").format(time5);
                        MathFunction.requireNotNullWithMessage(format2, "sdf.format(date)");
                        textView3.setText(format2);
                        MutableLiveData<StartEndTimeBean> timeRange3 = host.timeRange;
                        Date time6 = host.calendar.getTime();
                        MathFunction.requireNotNullWithMessage(time6, "calendar.time");
                        Calendar instance = Calendar.getInstance();
                        instance.setTime(time6);
                        instance.set(11, 0);
                        instance.set(12, 0);
                        instance.set(13, 0);
                        long timeInMillis2 = instance.getTimeInMillis() / 1000;
                        long j2 = 86399 + timeInMillis2;
                        LogUtils.log("getDayStartEndTime()-->startTime=" + timeInMillis2 + ",endTime=" + j2);
                        timeRange3.setValue(new StartEndTimeBean(timeInMillis2, j2));
                    }
                }
                // Both dates are turned into yyyyMMdd integers, or yyyyMM in month view, so that
                // numeric order matches calendar order. The check also runs when dateType was not
                // recognised.
                String pattern = "month".equals(str) ? "yyyyMM" : "yyyyMMdd";
                // Today's value comes from a fresh Calendar, so it follows the device clock at
                // click time rather than host.calendar.
                Date time7 = Calendar.getInstance().getTime();
                MathFunction.requireNotNullWithMessage(time7, "cal.time");
                String format3 = new SimpleDateFormat(pattern).format(time7);
                MathFunction.requireNotNullWithMessage(format3, "str");
                // An eight-digit yyyyMMdd value stays well below Integer.MAX_VALUE.
                int parseInt = Integer.parseInt(format3);
                Date time8 = host.calendar.getTime();
                MathFunction.requireNotNullWithMessage(time8, "calendar.time");
                String format4 = new SimpleDateFormat(pattern).format(time8);
                MathFunction.requireNotNullWithMessage(format4, "str");
                int parseInt2 = Integer.parseInt(format4);
                LogUtils.log("curDate=" + parseInt + ",newDate=" + parseInt2);
                // Equality counts as reaching today. In month view, any day of the current month
                // gives equal yyyyMM values, so next is disabled as soon as that month is shown.
                // Only the back button turns it on again.
                if (parseInt2 >= parseInt) {
                    host.getBinding().nextButton.setEnabled(false);
                }
                return;
            }
        }
    }
}
