/*
 * Responds to changes on the heart-rate fragment's LiveData. In mode 0 a new time range triggers a
 * reload, and in any other mode a loaded list of readings becomes chart bars and summary figures.
 * Readings with a positive heart rate are grouped by calendar day in the week and month views, and
 * by minute of the day in the day view. Each slot of the period gets either a bar in yAxisValues
 * or a zero placeholder in zeroAxisValues. Three figures from WatchUtils are stored on the
 * fragment, the chart is redrawn through updateChartData, and the figures are listed in the
 * adapter as max, min and average.
 */
package ui.heartrate;

import android.text.TextUtils;

import androidx.lifecycle.Observer;

import com.chad.library.adapter.base.BaseQuickAdapter;
import app.media.MathFunction;
import app.util.LogUtils;
import app.util.WatchUtils;

import com.velraro.app.hwear.R;
import com.velraro.watch.model.StartEndTimeBean;
import com.velraro.watch.model.db.HeartRateData;

import heartrate.HeartRateCommonEntity;

import com.github.mikephil.charting.data.BarEntry;

import kotlin.text.StringsKt;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

/**
 * One class serves two observers, chosen by mode. It writes the fragment's chart lists and figure
 * fields directly.
 */
public final class HeartRateDataObserver implements Observer {
    public final int mode;
    public final HeartRateDimFragment fragment;

    public HeartRateDataObserver(HeartRateDimFragment fragment, int mode) {
        this.mode = mode;
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(Object obj) {
        int i;
        // 0: time range changed, otherwise: heart rate data loaded
        switch (this.mode) {
            case 0:
                HeartRateDimFragment fragment = this.fragment;
                StartEndTimeBean bean = (StartEndTimeBean) obj;
                MathFunction.requireNonNullParam(fragment, "this$0");
                fragment.fetchHeartRate();
                return;
            default:
                HeartRateDimFragment fragment2 = this.fragment;
                // The list is scanned fully in every branch, so its order only matters in the day
                // view, where each minute keeps a single value.
                List<HeartRateData> dataList = (List) obj;
                MathFunction.requireNonNullParam(fragment2, "this$0");
                MathFunction.requireNotNullWithMessage(dataList, "it");
                // Everything from the previous load is reset first. An empty list, a null dateType
                // or a period with no positive readings therefore leaves an empty chart, cleared
                // selection texts and all three figures at 0 instead of stale values.
                fragment2.yAxisValues.clear();
                fragment2.zeroAxisValues.clear();
                fragment2.lastSelectedIndex = 0;
                fragment2.pendingCount = 0;
                fragment2.pendingRetries = 0;
                fragment2.getBinding().chart.clear();
                fragment2.getBinding().selectedTimeText.setText("");
                fragment2.getBinding().selectedValueText.setText("--");
                String type = fragment2.dateType;
                if (type != null) {
                    int hashCode = type.hashCode();
                    if (hashCode != 99228) {
                        if (hashCode != 3645428) {
                            if (hashCode == 104080000 && type.equals("month")) {
                                // comma-separated readings per day
                                HashMap<String, String> dayValues = new HashMap<>();
                                for (HeartRateData heartRateData : dataList) {
                                    // create_time is in seconds and is scaled to milliseconds for
                                    // Date. The first 10 characters of the formatted string are
                                    // the yyyy.MM.dd day key, so all readings from one local day
                                    // share a key.
                                    long timeStamp = heartRateData.getCreate_time() * 1000;
                                    String timeStr = new SimpleDateFormat("yyyy.MM.dd HH:mm:ss").format(new Date(timeStamp));
                                    MathFunction.requireNotNullWithMessage(timeStr, "SimpleDateFormat(pattern).format(Date(timeStamp))");
                                    String time = timeStr.substring(0, 10);
                                    MathFunction.requireNotNullWithMessage(time, "this as java.lang.String\u2026ing(startIndex, endIndex)");
                                    // Only positive readings are kept, so zero entries neither
                                    // create a day key nor pull the average down. Readings for a
                                    // day are joined into one comma-separated string, for example
                                    // 70, then "70,80", then "70,80,91".
                                    if (heartRateData.getHeart_rate() > 0) {
                                        int value = heartRateData.getHeart_rate();
                                        if (dayValues.containsKey(time)) {
                                            dayValues.put(time, dayValues.get(time) + ',' + value);
                                        } else {
                                            dayValues.put(time, String.valueOf(value));
                                        }
                                    }
                                }
                                // The bars are laid out from the range held in timeRange, not from
                                // the readings, so days without data still get a slot.
                                StartEndTimeBean value2 = fragment2.timeRange.getValue();
                                MathFunction.requireNotNull(value2);
                                long startTime = value2.getStartTime() * ((long) 1000);
                                Date date = new Date(startTime);
                                Calendar calendar = Calendar.getInstance();
                                calendar.setTime(date);
                                int year = calendar.get(1);
                                // get(2) is the zero-based MONTH, so month is one-based. set(year,
                                // month, 0) then asks for day 0 of the following zero-based month,
                                // which the lenient Calendar rolls back to the last day of the
                                // current month. For February, month is 2, and set(year, 2, 0)
                                // lands on the last day of February, so days is 28 or 29.
                                int month = calendar.get(2) + 1;
                                int sum = 0;
                                calendar.set(year, month, 0);
                                int days = calendar.get(5);
                                if (1 <= days) {
                                    int day = 1;
                                    while (true) {
                                        // Each day's key is rebuilt by adding day-1 days to
                                        // midnight of the range start and formatting it like the
                                        // readings' keys, so the lookup matches the grouping
                                        // above.
                                        int offset = day - 1;
                                        Date date2 = new Date(startTime);
                                        Calendar calendar2 = Calendar.getInstance();
                                        calendar2.setTime(date2);
                                        calendar2.set(11, 0);
                                        calendar2.set(12, 0);
                                        calendar2.set(13, 0);
                                        // Time fields are cleared before the days are added; the
                                        // formatted key uses only the date part.
                                        calendar2.add(5, offset);
                                        long timeStamp2 = calendar2.getTimeInMillis();
                                        String time2 = new SimpleDateFormat("yyyy.MM.dd").format(new Date(timeStamp2));
                                        MathFunction.requireNotNullWithMessage(time2, "SimpleDateFormat(pattern).format(Date(timeStamp))");
                                        if (dayValues.containsKey(time2)) {
                                            String data = dayValues.get(time2);
                                            if (data == null) {
                                                data = "";
                                            }
                                            // average, max, min
                                            int[] statistics;
                                            if (TextUtils.isEmpty(data)) {
                                                statistics = new int[]{0, 0, 0};
                                            } else {
                                                // Integer division truncates: readings 70, 80 and 91
                                                // sum to 241 and give an average of 80, a max of 91
                                                // and a min of 70. Only the average, statistics[0],
                                                // becomes the bar height.
                                                List values = StringsKt.split(data, new String[]{","}, false, 0);
                                                int max = Integer.MIN_VALUE;
                                                int min = Integer.MAX_VALUE;
                                                for (String item : (List<String>) values) {
                                                    if (Integer.parseInt(item) > max) {
                                                        max = Integer.parseInt(item);
                                                    }
                                                    if (Integer.parseInt(item) < min) {
                                                        min = Integer.parseInt(item);
                                                    }
                                                    sum += Integer.parseInt(item);
                                                }
                                                statistics = new int[]{sum / values.size(), max, min};
                                            }
                                            int currentIndex = statistics[0];
                                            // The bar's x value is the one-based day of the month.
                                            // A day without readings gets a zero placeholder at
                                            // the same x in the separate list.
                                            fragment2.yAxisValues.add(new BarEntry((float) day, currentIndex));
                                        } else {
                                            fragment2.zeroAxisValues.add(new BarEntry((float) day, 0.0f));
                                        }
                                        if (day == days) {
                                            break;
                                        }
                                        day++;
                                        // sum is declared outside the loop, so it has to be reset
                                        // before the next day or one day's total would carry into
                                        // the next.
                                        sum = 0;
                                    }
                                }
                                // The figures are computed over all days together. The array is
                                // stored so that [0] later shows as average, [1] as max and [2] as
                                // min, matching the entities built below.
                                if (dayValues.size() > 0) {
                                    int[] statistics2 = WatchUtils.calcIntStatsFromMap(dayValues);
                                    fragment2.pendingRetries = statistics2[0];
                                    fragment2.lastSelectedIndex = statistics2[1];
                                    fragment2.pendingCount = statistics2[2];
                                }
                            }
                        } else if (type.equals("week")) {
                            // Week grouping matches the month branch: one key per local day,
                            // positive readings only, joined with commas.
                            HashMap<String, String> dayValues2 = new HashMap<>();
                            for (HeartRateData heartRateData2 : dataList) {
                                long timeStamp3 = heartRateData2.getCreate_time() * 1000;
                                String timeStr2 = new SimpleDateFormat("yyyy.MM.dd HH:mm:ss").format(new Date(timeStamp3));
                                MathFunction.requireNotNullWithMessage(timeStr2, "SimpleDateFormat(pattern).format(Date(timeStamp))");
                                String time3 = timeStr2.substring(0, 10);
                                MathFunction.requireNotNullWithMessage(time3, "this as java.lang.String\u2026ing(startIndex, endIndex)");
                                if (heartRateData2.getHeart_rate() > 0) {
                                    int value3 = heartRateData2.getHeart_rate();
                                    if (dayValues2.containsKey(time3)) {
                                        dayValues2.put(time3, dayValues2.get(time3) + ',' + value3);
                                    } else {
                                        dayValues2.put(time3, String.valueOf(value3));
                                    }
                                }
                            }
                            StartEndTimeBean value4 = fragment2.timeRange.getValue();
                            MathFunction.requireNotNull(value4);
                            // This branch keeps the start in seconds and converts it inside the
                            // loop. The slots run x = 1 to 7 from midnight of the range's first
                            // day.
                            long startTime2 = value4.getStartTime();
                            int weekDay = 0;
                            // weekDay is incremented before use and checked after, so the body
                            // runs exactly seven times, with weekDay 1 through 7.
                            do {
                                weekDay++;
                                Date date3 = new Date(startTime2 * ((long) 1000));
                                Calendar calendar3 = Calendar.getInstance();
                                calendar3.setTime(date3);
                                calendar3.set(11, 0);
                                calendar3.set(12, 0);
                                calendar3.set(13, 0);
                                calendar3.add(5, weekDay - 1);
                                long timeStamp4 = calendar3.getTimeInMillis();
                                String time4 = new SimpleDateFormat("yyyy.MM.dd").format(new Date(timeStamp4));
                                MathFunction.requireNotNullWithMessage(time4, "SimpleDateFormat(pattern).format(Date(timeStamp))");
                                if (dayValues2.containsKey(time4)) {
                                    String data2 = dayValues2.get(time4);
                                    if (data2 == null) {
                                        data2 = "";
                                    }
                                    // average, max, min
                                    int[] statistics3;
                                    if (TextUtils.isEmpty(data2)) {
                                        statistics3 = new int[]{0, 0, 0};
                                    } else {
                                        List values2 = StringsKt.split(data2, new String[]{","}, false, 0);
                                        // sum2 is declared per day, so unlike the month branch it
                                        // needs no reset.
                                        int sum2 = 0;
                                        int max2 = Integer.MIN_VALUE;
                                        int min2 = Integer.MAX_VALUE;
                                        for (String item2 : (List<String>) values2) {
                                            if (Integer.parseInt(item2) > max2) {
                                                max2 = Integer.parseInt(item2);
                                            }
                                            if (Integer.parseInt(item2) < min2) {
                                                min2 = Integer.parseInt(item2);
                                            }
                                            sum2 += Integer.parseInt(item2);
                                        }
                                        statistics3 = new int[]{sum2 / values2.size(), max2, min2};
                                    }
                                    int currentIndex2 = statistics3[0];
                                    LogUtils.log("week value = " + currentIndex2);
                                    fragment2.yAxisValues.add(new BarEntry((float) weekDay, currentIndex2));
                                } else {
                                    fragment2.zeroAxisValues.add(new BarEntry((float) weekDay, 0.0f));
                                }
                            } while (weekDay < 7);
                            if (dayValues2.size() > 0) {
                                int[] statistics4 = WatchUtils.calcIntStatsFromMap(dayValues2);
                                fragment2.pendingRetries = statistics4[0];
                                fragment2.lastSelectedIndex = statistics4[1];
                                fragment2.pendingCount = statistics4[2];
                            }
                        }
                    } else if (type.equals("day")) {
                        // readings keyed by minute of the day
                        HashMap<String, Integer> minuteValues = new HashMap<>();
                        for (HeartRateData heartRateData3 : dataList) {
                            long timeStamp5 = heartRateData3.getCreate_time() * 1000;
                            String timeStr3 = new SimpleDateFormat("yyyy.MM.dd HH:mm:ss").format(new Date(timeStamp5));
                            MathFunction.requireNotNullWithMessage(timeStr3, "SimpleDateFormat(pattern).format(Date(timeStamp))");
                            // Characters 11 to 16 of "yyyy.MM.dd HH:mm:ss" are HH:mm. The key is
                            // minutes since midnight as a decimal string: 13:45 gives 13*60+45 =
                            // 825. A reading in the same minute replaces the one stored before it
                            // in list order.
                            String minute = timeStr3.substring(11, 16);
                            MathFunction.requireNotNullWithMessage(minute, "this as java.lang.String\u2026ing(startIndex, endIndex)");
                            List times = StringsKt.split(minute, new String[]{":"}, false, 0);
                            String key = String.valueOf((Integer.parseInt((String) times.get(0)) * 60) + Integer.parseInt((String) times.get(1)));
                            if (heartRateData3.getHeart_rate() > 0) {
                                minuteValues.put(key, Integer.valueOf(heartRateData3.getHeart_rate()));
                            }
                        }
                        // The loop visits i = 0 through 1439, one slot per minute, 1440 in all; it
                        // stops once i has reached 1439.
                        int nextMinute = 0;
                        do {
                            i = nextMinute;
                            nextMinute++;
                            // Locale.ENGLISH keeps the digits ASCII, so the formatted key matches
                            // the String.valueOf keys above even when the default locale writes
                            // other digits.
                            String format = String.format(Locale.ENGLISH, "%d", Arrays.copyOf(new Object[]{Integer.valueOf(i)}, 1));
                            MathFunction.requireNotNullWithMessage(format, "format(locale, format, *args)");
                            if (minuteValues.containsKey(format)) {
                                Integer storedValue = minuteValues.get(format);
                                int value5 = storedValue == null ? 0 : storedValue.intValue();
                                float position = i;
                                LogUtils.log("i=" + position + ",value=" + value5);
                                // x is the minute itself, so bars spread over 0 to 1439 across the
                                // day. The height is the single stored reading, not an average.
                                fragment2.yAxisValues.add(new BarEntry(position, value5));
                            } else {
                                fragment2.zeroAxisValues.add(new BarEntry((float) i, 0.0f));
                            }
                        } while (i < 1439);
                        if (minuteValues.size() > 0) {
                            // calcIntStatsFromCounts takes the minute map of Integer values. Its
                            // three results are stored in the same order as in the other views.
                            int[] statistics5 = WatchUtils.calcIntStatsFromCounts(minuteValues);
                            fragment2.pendingRetries = statistics5[0];
                            fragment2.lastSelectedIndex = statistics5[1];
                            fragment2.pendingCount = statistics5[2];
                        }
                    }
                }
                // The chart is redrawn after the lists are filled. This also runs for a null or
                // unknown dateType, which shows the cleared state.
                fragment2.updateChartData();
                ArrayList<Object> items = new ArrayList<>();
                String string = fragment2.getResources().getString(R.string.max_heartrate);
                MathFunction.requireNotNullWithMessage(string, "resources.getString(R.string.max_heartrate)");
                // The figures appear in the order max, min, average, taken from lastSelectedIndex,
                // pendingCount and pendingRetries as stored from the statistics arrays above.
                HeartRateCommonEntity heartRateCommonEntity = new HeartRateCommonEntity(R.drawable.max_heartrate, string, String.valueOf(fragment2.lastSelectedIndex));
                String string2 = fragment2.getResources().getString(R.string.min_heartrate);
                MathFunction.requireNotNullWithMessage(string2, "resources.getString(R.string.min_heartrate)");
                HeartRateCommonEntity heartRateCommonEntity2 = new HeartRateCommonEntity(R.drawable.min_heartrate, string2, String.valueOf(fragment2.pendingCount));
                String string3 = fragment2.getResources().getString(R.string.average_heartrate);
                MathFunction.requireNotNullWithMessage(string3, "resources.getString(R.string.average_heartrate)");
                HeartRateCommonEntity heartRateCommonEntity3 = new HeartRateCommonEntity(R.drawable.average_heartrate, string3, String.valueOf(fragment2.pendingRetries));
                items.add(heartRateCommonEntity);
                items.add(heartRateCommonEntity2);
                items.add(heartRateCommonEntity3);
                BaseQuickAdapter baseRecyclerAdapter = fragment2.adapter;
                // If adapter was never assigned, throwUninitialized is called. The throw null
                // after it ends the method with a NullPointerException should that call return.
                if (baseRecyclerAdapter == null) {
                    MathFunction.throwUninitialized("adapter");
                    throw null;
                }
                baseRecyclerAdapter.setList(items);
                return;
        }
    }
}
