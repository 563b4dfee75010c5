/*
 * Moves the fragment's shared calendar one period back or forward, by days, weeks or months as the
 * fragment's dateType selects. It then rewrites the date label and publishes a new start/end
 * range, in seconds, to timeRange. kind 0 steps back and re-enables the next button; any other
 * kind steps forward and afterwards compares the stored position with the current date to decide
 * whether to disable next. The calendar field is the only position state, so both directions move
 * it before reading it for the label and the range.
 */
package app.temperature;

import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.MutableLiveData;

import com.velraro.watch.model.StartEndTimeBean;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

import app.util.DateRangeUtils;
import app.util.LogUtils;

public final class TemperatureDateStepListener implements View.OnClickListener {

    @Override
    public final void onClick(View view) {
        // 0 steps one period back; otherwise steps forward and disables the next button once today is reached
        switch (this.kind) {
            case 0:
                TemperatureFragment this$0 = this.fragment;
                // Stepping back makes next usable again even when dateType matches no branch and
                // nothing else changes.
                this$0.getBinding().nextButton.setEnabled(true);
                String str = this$0.dateType;
                if (str != null) {
                    int hashCode = str.hashCode();
                    if (hashCode != 99228) {
                        if (hashCode != 3645428) {
                            if (hashCode != 104080000) {
                                return;
                            }
                            if (!str.equals("month")) {
                                return;
                            }
                            // Field 2 is MONTH; the shared calendar is moved first, so the label
                            // and the range both read the new position.
                            this$0.calendar.add(2, -1);
                            TextView textView = this$0.getBinding().dateText;
                            Date mindate = this$0.calendar.getTime();
                            String format = new SimpleDateFormat("yyyy.MM").format(mindate);
                            textView.setText(format);
                            MutableLiveData<StartEndTimeBean> mutableLiveData = this$0.timeRange;
                            Date date = this$0.calendar.getTime();
                            Calendar cal = Calendar.getInstance();
                            cal.setTime(date);
                            // The range starts at 00:00:00 on day 1 (fields 11, 12, 13, 5);
                            // milliseconds are not reset, but dividing by 1000 drops them.
                            cal.set(11, 0);
                            cal.set(12, 0);
                            cal.set(13, 0);
                            cal.set(5, 1);
                            long startTime = cal.getTimeInMillis() / 1000;
                            // getActualMaximum(5) is this month's length, so the end is that last
                            // day's midnight plus 86399 seconds, i.e. 23:59:59; a 30-day month
                            // spans 30 * 86400 - 1 seconds.
                            cal.set(5, cal.getActualMaximum(5));
                            long endTime = (cal.getTimeInMillis() / 1000) + 86399;
                            LogUtils.log("getMonthStartEndTime()-->startTime=" + startTime + ",endTime=" + endTime);
                            // Setting timeRange notifies its observers; a TemperatureDataObserver
                            // of kind 0 watching it reloads records for the new range.
                            mutableLiveData.setValue(new StartEndTimeBean(startTime, endTime));
                            break;
                        } else {
                            if (!str.equals("week")) {
                                return;
                            }
                            // A week step moves seven days; DateRangeUtils derives both the label
                            // and the range from the moved date.
                            this$0.calendar.add(5, -7);
                            TextView textView2 = this$0.getBinding().dateText;
                            Date date2 = this$0.calendar.getTime();
                            textView2.setText(DateRangeUtils.formatWeekRange(date2));
                            MutableLiveData<StartEndTimeBean> mutableLiveData2 = this$0.timeRange;
                            Date date3 = this$0.calendar.getTime();
                            mutableLiveData2.setValue(DateRangeUtils.getWeekRange(date3));
                            break;
                        }
                    } else if (!str.equals("day")) {
                        return;
                    } else {
                        // In day mode the start is that day's midnight in seconds, and the end
                        // adds 86399, the last second of the same day.
                        this$0.calendar.add(5, -1);
                        TextView textView3 = this$0.getBinding().dateText;
                        Date date4 = this$0.calendar.getTime();
                        String format2 = new SimpleDateFormat("yyyy.MM.dd").format(date4);
                        textView3.setText(format2);
                        MutableLiveData<StartEndTimeBean> mutableLiveData3 = this$0.timeRange;
                        Date date5 = this$0.calendar.getTime();
                        Calendar calendar = Calendar.getInstance();
                        calendar.setTime(date5);
                        calendar.set(11, 0);
                        calendar.set(12, 0);
                        calendar.set(13, 0);
                        long startTime2 = calendar.getTimeInMillis() / 1000;
                        long endTime2 = startTime2 + 86399;
                        LogUtils.log("getDayStartEndTime()-->startTime=" + startTime2 + ",endTime=" + endTime2);
                        mutableLiveData3.setValue(new StartEndTimeBean(startTime2, endTime2));
                        break;
                    }
                }
                // A null dateType reaches here with only next re-enabled.
                break;
            default:
                TemperatureFragment this$02 = this.fragment;
                String str2 = this$02.dateType;
                if (str2 != null) {
                    int hashCode2 = str2.hashCode();
                    if (hashCode2 != 99228) {
                        if (hashCode2 != 3645428) {
                            if (hashCode2 == 104080000 && str2.equals("month")) {
                                // Forward steps mirror the backward ones with opposite signs but
                                // never re-enable next.
                                this$02.calendar.add(2, 1);
                                TextView textView4 = this$02.getBinding().dateText;
                                Date minDate = this$02.calendar.getTime();
                                String format3 = new SimpleDateFormat("yyyy.MM").format(minDate);
                                textView4.setText(format3);
                                MutableLiveData<StartEndTimeBean> mutableLiveData4 = this$02.timeRange;
                                Date date6 = this$02.calendar.getTime();
                                Calendar cal2 = Calendar.getInstance();
                                cal2.setTime(date6);
                                cal2.set(11, 0);
                                cal2.set(12, 0);
                                cal2.set(13, 0);
                                cal2.set(5, 1);
                                long startTime3 = cal2.getTimeInMillis() / 1000;
                                cal2.set(5, cal2.getActualMaximum(5));
                                long endTime3 = (cal2.getTimeInMillis() / 1000) + 86399;
                                LogUtils.log("getMonthStartEndTime()-->startTime=" + startTime3 + ",endTime=" + endTime3);
                                mutableLiveData4.setValue(new StartEndTimeBean(startTime3, endTime3));
                            }
                        } else if (str2.equals("week")) {
                            // A week forward moves seven days ahead, with the label and range
                            // again taken from DateRangeUtils.
                            this$02.calendar.add(5, 7);
                            TextView textView5 = this$02.getBinding().dateText;
                            Date date7 = this$02.calendar.getTime();
                            textView5.setText(DateRangeUtils.formatWeekRange(date7));
                            MutableLiveData<StartEndTimeBean> mutableLiveData5 = this$02.timeRange;
                            Date date8 = this$02.calendar.getTime();
                            mutableLiveData5.setValue(DateRangeUtils.getWeekRange(date8));
                        }
                    } else if (str2.equals("day")) {
                        // One day ahead, with the same midnight to 23:59:59 range as the backward
                        // day step.
                        this$02.calendar.add(5, 1);
                        TextView textView6 = this$02.getBinding().dateText;
                        Date date9 = this$02.calendar.getTime();
                        String format4 = new SimpleDateFormat("yyyy.MM.dd").format(date9);
                        textView6.setText(format4);
                        MutableLiveData<StartEndTimeBean> mutableLiveData6 = this$02.timeRange;
                        Date date10 = this$02.calendar.getTime();
                        Calendar calendar2 = Calendar.getInstance();
                        calendar2.setTime(date10);
                        calendar2.set(11, 0);
                        calendar2.set(12, 0);
                        calendar2.set(13, 0);
                        long startTime4 = calendar2.getTimeInMillis() / 1000;
                        long endTime4 = startTime4 + 86399;
                        LogUtils.log("getDayStartEndTime()-->startTime=" + startTime4 + ",endTime=" + endTime4);
                        mutableLiveData6.setValue(new StartEndTimeBean(startTime4, endTime4));
                    }
                }
                // Runs after every forward step, whatever dateType holds. Each date becomes an
                // yyyyMMdd number (yyyyMM in month mode), whose numeric order matches calendar order.
                SimpleDateFormat sdf = new SimpleDateFormat("month".equals(str2) ? "yyyyMM" : "yyyyMMdd");
                // Today is read from a fresh Calendar, so the comparison uses the device's current
                // date, not the fragment's calendar.
                Calendar cal3 = Calendar.getInstance();
                Date date11 = cal3.getTime();
                String str3 = sdf.format(date11);
                int curDate = Integer.parseInt(str3);
                // In week mode the stored position is the moved date, not the week's last day, so
                // next turns off only when that date itself reaches today.
                Date date12 = this$02.calendar.getTime();
                String str4 = sdf.format(date12);
                int newDate = Integer.parseInt(str4);
                LogUtils.log("curDate=" + curDate + ",newDate=" + newDate);
                // Next stays disabled once the stored day (month in month mode) reaches today's; only a step back enables
                // it again.
                if (newDate >= curDate) {
                    this$02.getBinding().nextButton.setEnabled(false);
                    return;
                }
                return;
        }
    }

    /**
     * The fragment is kept, and its calendar, dateType, binding and timeRange are read on each
     * click, so a change of dateType applies to the next click.
     */
    public TemperatureDateStepListener(TemperatureFragment fragment, int kind) {
       this.kind = kind;
       this.fragment = fragment;
    }

    public final int kind;
    public final TemperatureFragment fragment;
}
