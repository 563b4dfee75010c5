/*
 * Turns a list of HRV records into chart bars and summary rows on a HeartRateDimFragment, or asks
 * that fragment to reload. The observer keeps no state of its own; it reads and overwrites the
 * fragment's two BarEntry lists, its three index fields, dateType, timeRange, binding and adapter.
 * In the day view, readings are bucketed by minute of day. In the week and month views, they are
 * grouped by calendar date, and each day's bar is the integer mean of that day's values. Buckets
 * with data go to yAxisValues and empty ones to yZeroAxisValues, then setChartData is called and
 * the max, min and average rows are handed to the adapter.
 */
package app.hrv;

import android.text.TextUtils;

import androidx.lifecycle.Observer;

import com.velraro.app.hwear.R;
import com.velraro.watch.model.StartEndTimeBean;
import com.velraro.watch.model.db.HrvData;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.github.mikephil.charting.data.BarEntry;
import hrv.InfoItem;
import kotlin.text.StringsKt;
import app.util.LogUtils;
import app.util.WatchUtils;

// Type 0 reloads the data when the time range changes; any other type fills the chart from the HRV records
public final class HrvChartObserver implements Observer {
    /**
     * Fixed at construction, so each instance only ever takes one branch of onChanged.
     */
    public final int type;
    /**
     * Fragment whose fields and views are read and overwritten on every change.
     */
    public final HeartRateDimFragment fragment;

    public HrvChartObserver(HeartRateDimFragment fragment, int type) {
        this.type = type;
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(Object it) {
        HeartRateDimFragment this_ = this.fragment;
        switch (this.type) {
            case 0: {
                this_.fetchHrvData();
                return;
            }
            default: {
                // The emitted value must be a List whose elements are HrvData; another type fails
                // with ClassCastException here or when a loop reads an element.
                List<HrvData> list = (List<HrvData>) it;
                // Every output is reset before rebuilding, so a null or unknown dateType leaves
                // both series empty and all three summary values at 0.
                this_.yAxisValues.clear();
                this_.yZeroAxisValues.clear();
                this_.dayIndex = 0;
                this_.weekIndex = 0;
                this_.monthIndex = 0;
                // Blanks the chart and labels, with -- as the placeholder value.
                this_.getBinding().lineChart.clear();
                this_.getBinding().tvTime.setText("");
                this_.getBinding().tvValue.setText("--");
                String str = this_.dateType;
                if (str != null) {
                    // String switch: each case constant is the hashCode of the literal that equals
                    // then checks inside it, so only an exact match builds data.
                    switch (str.hashCode()) {
                        case 99228:
                            if (str.equals("day")) {
                                // minute of the day -> hrv
                                HashMap<String, Integer> rang_data = new HashMap<>();
                                for (HrvData data : list) {
                                    // Multiplying by 1000L turns the seconds stamp into epoch
                                    // milliseconds using long arithmetic.
                                    long ts = 1000L * data.getCreate_time();
                                    String ds2 = new SimpleDateFormat("yyyy.MM.dd HH:mm:ss").format(new Date(ts));
                                    // Characters 11 to 15 of the formatted stamp are HH:mm in the
                                    // device time zone, e.g. 13:45 gives minuteOfDay 13*60+45 =
                                    // 825.
                                    String dsSub = ds2.substring(11, 16);
                                    List<String> hourMinute = StringsKt.split(dsSub, new String[]{":"}, false, 0);
                                    int hourMinutes = Integer.parseInt(hourMinute.get(0)) * 60;
                                    int minuteOfDay = Integer.parseInt(hourMinute.get(1)) + hourMinutes;
                                    // Only positive readings are kept, and a later record in the
                                    // same minute replaces the earlier one in the map.
                                    if (data.getHrv() > 0) {
                                        rang_data.put(String.valueOf(minuteOfDay), data.getHrv());
                                    }
                                }
                                for (int minute = 0; minute < 1440; minute++) {
                                    // %d with an English locale gives plain ASCII digits, the same
                                    // text String.valueOf produced for the keys above, so lookups
                                    // match.
                                    String key = String.format(Locale.ENGLISH, "%d",
                                            Arrays.copyOf(new Object[]{Integer.valueOf(minute)}, 1));
                                    if (rang_data.containsKey(key)) {
                                        Number number = rang_data.get(key);
                                        if (number == null) {
                                            number = 0;
                                        }
                                        int value = number.intValue();
                                        // Minutes with a reading become bars at x = minute, from 0
                                        // to 1439; the rest become zero-height entries in the
                                        // separate zero series.
                                        float x = minute;
                                        LogUtils.log("i=" + x + ",value=" + value);
                                        this_.yAxisValues.add(new BarEntry(x, value));
                                    } else {
                                        this_.yZeroAxisValues.add(new BarEntry(minute, 0.0f));
                                    }
                                }
                                if (rang_data.size() > 0) {
                                    // Slots 0, 1 and 2 of the result go to monthIndex, dayIndex
                                    // and weekIndex; with no positive reading the map is empty and
                                    // all three stay 0.
                                    int[] arr = WatchUtils.calcIntStatsFromCounts(rang_data);
                                    this_.monthIndex = arr[0];
                                    this_.dayIndex = arr[1];
                                    this_.weekIndex = arr[2];
                                }
                            }
                            break;
                        case 3645428:
                            if (str.equals("week")) {
                                // Positive values for each yyyy.MM.dd date are joined into one
                                // comma-separated string, e.g. readings 40 and 55 on one day give
                                // "40,55".
                                HashMap<String, String> rang_data2 = new HashMap<>();
                                for (HrvData data2 : list) {
                                    long ts2 = 1000L * data2.getCreate_time();
                                    String ds4 = new SimpleDateFormat("yyyy.MM.dd HH:mm:ss").format(new Date(ts2));
                                    String dsSub2 = ds4.substring(0, 10);
                                    int stress2 = data2.getHrv();
                                    if (stress2 > 0) {
                                        if (rang_data2.containsKey(dsSub2)) {
                                            rang_data2.put(dsSub2, ((String) rang_data2.get(dsSub2)) + "," + stress2);
                                        } else {
                                            rang_data2.put(dsSub2, "" + stress2);
                                        }
                                    }
                                }
                                // timeRange must already hold a value; its start is in seconds,
                                // like create_time.
                                long start_mill2 = ((StartEndTimeBean) this_.timeRange.getValue()).getStartTime();
                                int z2 = 1;
                                // Seven days counted from the range start, drawn at x = 1 to 7.
                                for (int index = 0; index < 7; index++) {
                                    Date today_begin2 = new Date(1000 * start_mill2);
                                    Calendar calendar_week = Calendar.getInstance();
                                    calendar_week.setTime(today_begin2);
                                    // Calendar fields 11, 12 and 13 are HOUR_OF_DAY, MINUTE and
                                    // SECOND, and 5 is DAY_OF_MONTH, so each pass moves to
                                    // midnight of the start plus z2-1 days; only the formatted
                                    // date is used, so leftover milliseconds do not matter.
                                    calendar_week.set(11, 0);
                                    calendar_week.set(12, 0);
                                    calendar_week.set(13, 0);
                                    calendar_week.add(5, z2 - 1);
                                    long ds_mill2 = calendar_week.getTimeInMillis();
                                    // Formatted with the same pattern as the grouping key so that
                                    // containsKey can match.
                                    String ds3 = new SimpleDateFormat("yyyy.MM.dd").format(new Date(ds_mill2));
                                    if (rang_data2.containsKey(ds3)) {
                                        String str_data2 = (String) rang_data2.get(ds3);
                                        if (str_data2 == null) {
                                            str_data2 = "";
                                        }
                                        int[] arr3 = null;
                                        if (!TextUtils.isEmpty(str_data2)) {
                                            int max2 = Integer.MIN_VALUE;
                                            int min2 = Integer.MAX_VALUE;
                                            int z_stress = 0;
                                            List<String> slist2 = StringsKt.split(str_data2, new String[]{","}, false, 0);
                                            for (String s_data2 : slist2) {
                                                if (Integer.parseInt(s_data2) > max2) {
                                                    max2 = Integer.parseInt(s_data2);
                                                }
                                                if (Integer.parseInt(s_data2) < min2) {
                                                    min2 = Integer.parseInt(s_data2);
                                                }
                                                z_stress += Integer.parseInt(s_data2);
                                            }
                                            // Integer mean, max and min of the day's values; e.g.
                                            // "40,55,62" gives sum 157, mean 157/3 = 52, max 62
                                            // and min 40. The list is never empty, because keys
                                            // are only created with a value.
                                            arr3 = new int[]{z_stress / slist2.size(), max2, min2};
                                        } else {
                                            arr3 = new int[]{0, 0, 0};
                                        }
                                        // Only the mean becomes the bar height.
                                        int value2 = arr3[0];
                                        LogUtils.log("week value = " + value2);
                                        this_.yAxisValues.add(new BarEntry(z2, (float) value2));
                                    } else {
                                        this_.yZeroAxisValues.add(new BarEntry(z2, 0.0f));
                                    }
                                    z2++;
                                }
                                if (rang_data2.size() > 0) {
                                    // Same slot-to-field mapping as the day view, computed here
                                    // from the per-date strings.
                                    int[] arr4 = WatchUtils.calcIntStatsFromMap(rang_data2);
                                    this_.monthIndex = arr4[0];
                                    this_.dayIndex = arr4[1];
                                    this_.weekIndex = arr4[2];
                                }
                            }
                            break;
                        case 104080000:
                            if (str.equals("month")) {
                                // Grouped by date exactly as in the week view.
                                HashMap<String, String> rang_data3 = new HashMap<>();
                                for (HrvData data3 : list) {
                                    long ts3 = 1000L * data3.getCreate_time();
                                    String ds5 = new SimpleDateFormat("yyyy.MM.dd HH:mm:ss").format(new Date(ts3));
                                    String dsSub3 = ds5.substring(0, 10);
                                    int stress3 = data3.getHrv();
                                    if (stress3 > 0) {
                                        if (rang_data3.containsKey(dsSub3)) {
                                            rang_data3.put(dsSub3, ((String) rang_data3.get(dsSub3)) + "," + stress3);
                                        } else {
                                            rang_data3.put(dsSub3, "" + stress3);
                                        }
                                    }
                                }
                                long start_mill3 = ((StartEndTimeBean) this_.timeRange.getValue()).getStartTime();
                                long ts_mill3 = 1000L * start_mill3;
                                Date today_begin3 = new Date(ts_mill3);
                                Calendar calendar_month = Calendar.getInstance();
                                calendar_month.setTime(today_begin3);
                                // get(1) is YEAR and get(2) the zero-based MONTH, so adding 1
                                // gives the following month's index for set(year, month, day).
                                int cur_month2 = calendar_month.get(1);
                                int next_month2 = calendar_month.get(2) + 1;
                                // day 0 of the next month is the last day of this month
                                calendar_month.set(cur_month2, next_month2, 0);
                                // E.g. a start in a 30-day month gives max_days2 = 30, so bars run
                                // from x = 1 to 30.
                                int max_days2 = calendar_month.get(5);
                                if (1 <= max_days2) {
                                    int z = 0;
                                    while (true) {
                                        // z is the day offset from the range start and i3 = z+1 is
                                        // the bar position; the loop stops once i3 reaches
                                        // max_days2.
                                        int i3 = z + 1;
                                        Date date3 = new Date(ts_mill3);
                                        Calendar calendar_day = Calendar.getInstance();
                                        calendar_day.setTime(date3);
                                        calendar_day.set(11, 0);
                                        calendar_day.set(12, 0);
                                        calendar_day.set(13, 0);
                                        calendar_day.add(5, z);
                                        long ds_mill3 = calendar_day.getTimeInMillis();
                                        String ds6 = new SimpleDateFormat("yyyy.MM.dd").format(new Date(ds_mill3));
                                        if (rang_data3.containsKey(ds6)) {
                                            String str_data3 = (String) rang_data3.get(ds6);
                                            if (str_data3 == null) {
                                                str_data3 = "";
                                            }
                                            int[] arr5 = null;
                                            if (!TextUtils.isEmpty(str_data3)) {
                                                int max3 = Integer.MIN_VALUE;
                                                int min3 = Integer.MAX_VALUE;
                                                int z_stress3 = 0;
                                                List<String> slist3 = StringsKt.split(str_data3, new String[]{","}, false, 0);
                                                for (String s_data3 : slist3) {
                                                    if (Integer.parseInt(s_data3) > max3) {
                                                        max3 = Integer.parseInt(s_data3);
                                                    }
                                                    if (Integer.parseInt(s_data3) < min3) {
                                                        min3 = Integer.parseInt(s_data3);
                                                    }
                                                    z_stress3 += Integer.parseInt(s_data3);
                                                }
                                                arr5 = new int[]{z_stress3 / slist3.size(), max3, min3};
                                            } else {
                                                arr5 = new int[]{0, 0, 0};
                                            }
                                            int value3 = arr5[0];
                                            this_.yAxisValues.add(new BarEntry(i3, (float) value3));
                                        } else {
                                            this_.yZeroAxisValues.add(new BarEntry(i3, 0.0f));
                                        }
                                        if (i3 == max_days2) {
                                            break;
                                        }
                                        z = i3;
                                    }
                                }
                                if (rang_data3.size() > 0) {
                                    int[] arr6 = WatchUtils.calcIntStatsFromMap(rang_data3);
                                    this_.monthIndex = arr6[0];
                                    this_.dayIndex = arr6[1];
                                    this_.weekIndex = arr6[2];
                                }
                            }
                            break;
                    }
                }
                // Called after every branch, including a null or unknown dateType, with the lists
                // as just built.
                this_.setChartData();
                List<InfoItem> data4 = new ArrayList<>();
                String string = this_.getResources().getString(R.string.max_hrv);
                // dayIndex feeds the max row, weekIndex the min row and monthIndex the average
                // row.
                InfoItem item = new InfoItem(R.drawable.max_hrv, string, String.valueOf(this_.dayIndex));
                String string2 = this_.getResources().getString(R.string.min_hrv);
                InfoItem item2 = new InfoItem(R.drawable.min_hrv, string2, String.valueOf(this_.weekIndex));
                String string3 = this_.getResources().getString(R.string.average_hrv);
                InfoItem item3 = new InfoItem(R.drawable.avg_hrv, string3, String.valueOf(this_.monthIndex));
                data4.add(item);
                data4.add(item2);
                data4.add(item3);
                BaseQuickAdapter baseRecyclerAdapter = this_.adapter;
                // Replacing the adapter's list shows the three rows in max, min, average order.
                baseRecyclerAdapter.setList(data4);
                return;
            }
        }
    }
}
