/*
 * Reacts to LiveData changes for a PressureDimFragment. observerId 0 reloads data on any change,
 * and any other id turns a list of PressureData records into bar chart entries and three summary
 * items. The list branch resets the chart state, then adds a bar to yAxisValues for each period
 * with positive pressure and a zero bar to yZeroAxisValues for every other period. Periods are
 * minutes in day mode and calendar days in week and month mode. Week and month layouts start from
 * fragment.timeRange, which must already hold a value. updateChart then redraws, and the adapter
 * receives max, min and average items.
 */
package pressure;

import android.text.TextUtils;

import androidx.lifecycle.Observer;

import com.velraro.app.hwear.R;
import com.velraro.watch.model.StartEndTimeBean;
import com.velraro.watch.model.db.PressureData;

import com.chad.library.adapter.base.BaseQuickAdapter;
import app.media.MathFunction;
import app.util.LogUtils;
import app.util.WatchUtils;

import hrv.InfoItem;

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

public final /* synthetic */ class PressureDataObserver implements Observer {
    /**
     * 0 selects the reload branch. Every other value treats the changed object as a List of
     * PressureData.
     */
    public final /* synthetic */ int observerId;
    public final /* synthetic */ PressureDimFragment fragment;

    public /* synthetic */ PressureDataObserver(PressureDimFragment pressureDimFragment, int i) {
        this.observerId = i;
        this.fragment = pressureDimFragment;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        switch (this.observerId) {
            case 0:
                PressureDimFragment pressureDimFragment = this.fragment;
                MathFunction.requireNonNullParam(pressureDimFragment, "this$0");
                // The changed value is ignored; only the fact of a change matters on this path.
                pressureDimFragment.requestData();
                return;
            default:
                PressureDimFragment pressureDimFragment2 = this.fragment;
                MathFunction.requireNonNullParam(pressureDimFragment2, "this$0");
                MathFunction.requireNotNullWithMessage((List) obj, "it");
                // Both lists are cleared and the three stats zeroed first. An empty list, or a
                // null or unknown dateType, therefore ends with an empty chart and summary items
                // that show 0.
                pressureDimFragment2.yAxisValues.clear();
                pressureDimFragment2.yZeroAxisValues.clear();
                pressureDimFragment2.selectedIndex = 0;
                pressureDimFragment2.xCount = 0;
                pressureDimFragment2.yCount = 0;
                pressureDimFragment2.getBinding().chart.clear();
                pressureDimFragment2.getBinding().timeText.setText("");
                pressureDimFragment2.getBinding().valueText.setText("--");
                String str = pressureDimFragment2.dateType;
                if (str != null) {
                    switch (str.hashCode()) {
                        case 99228:
                            if (str.equals("day")) {
                                HashMap<String, Integer> hashMap = new HashMap<>();
                                for (PressureData pressureData : (List<PressureData>) obj) {
                                    // create_time is in epoch seconds and is multiplied by 1000
                                    // for Date. Formatting uses the default time zone, so the
                                    // buckets follow local time.
                                    String format = new SimpleDateFormat("yyyy.MM.dd HH:mm:ss").format(new Date(pressureData.getCreate_time() * 1000));
                                    MathFunction.requireNotNullWithMessage(format, "SimpleDateFormat(pattern).format(Date(timeStamp))");
                                    // Characters 11 to 15 of this fixed-width pattern are HH:mm.
                                    // For 08:30 the split gives 8 and 30, and the key is 30 + 8 ×
                                    // 60 = 510, a minute of the day between 0 and 1439.
                                    String substring = format.substring(11, 16);
                                    MathFunction.requireNotNullWithMessage(substring, "this as java.lang.String\u2026ing(startIndex, endIndex)");
                                    List split$default = StringsKt.split(substring, new String[]{":"}, false, 0);
                                    int parseInt = Integer.parseInt((String) split$default.get(1)) + (Integer.parseInt((String) split$default.get(0)) * 60);
                                    // Records with pressure 0 or below are dropped, so they draw
                                    // no bar and do not enter the stats. When several records
                                    // share a minute, the later one in the list replaces the
                                    // earlier.
                                    if (pressureData.getPressure() > 0) {
                                        hashMap.put(String.valueOf(parseInt), Integer.valueOf(pressureData.getPressure()));
                                    }
                                }
                                int i = 0;
                                // A day has 1440 minutes. Each minute gets exactly one entry,
                                // either a real bar or a zero bar, with x equal to the minute.
                                while (i < 1440) {
                                    int i2 = i + 1;
                                    Object[] objArr = {Integer.valueOf(i)};
                                    // Locale.ENGLISH keeps the digits ASCII, so the key matches
                                    // the String.valueOf keys stored above.
                                    String format2 = String.format(Locale.ENGLISH, "%d", Arrays.copyOf(objArr, objArr.length));
                                    MathFunction.requireNotNullWithMessage(format2, "format(locale, format, *args)");
                                    if (hashMap.containsKey(format2)) {
                                        Integer num = hashMap.get(format2);
                                        if (num == null) {
                                            num = 0;
                                        }
                                        int intValue = num.intValue();
                                        LogUtils.log("i=" + ((float) i) + ",value=" + intValue);
                                        pressureDimFragment2.yAxisValues.add(new BarEntry((float) i, (float) intValue));
                                    } else {
                                        pressureDimFragment2.yZeroAxisValues.add(new BarEntry((float) i, 0.0f));
                                    }
                                    i = i2;
                                }
                                // Stats are computed only when some minute had data; otherwise the
                                // zeros from the reset remain. Index 0 goes to yCount, 1 to
                                // selectedIndex and 2 to xCount. The summary below shows these as
                                // average, maximum and minimum.
                                if (hashMap.size() > 0) {
                                    int[] calcIntStatsFromCounts = WatchUtils.calcIntStatsFromCounts(hashMap);
                                    pressureDimFragment2.yCount = calcIntStatsFromCounts[0];
                                    pressureDimFragment2.selectedIndex = calcIntStatsFromCounts[1];
                                    pressureDimFragment2.xCount = calcIntStatsFromCounts[2];
                                    break;
                                }
                            }
                            break;
                        case 3645428:
                            if (str.equals("week")) {
                                // Each day key in yyyy.MM.dd form maps to that day's positive
                                // pressures joined by commas, so readings 30 and 40 on one day
                                // give "30,40". Unlike day mode, repeated readings are all kept.
                                HashMap hashMap2 = new HashMap();
                                for (PressureData pressureData2 : (List<PressureData>) obj) {
                                    String format3 = new SimpleDateFormat("yyyy.MM.dd HH:mm:ss").format(new Date(pressureData2.getCreate_time() * 1000));
                                    MathFunction.requireNotNullWithMessage(format3, "SimpleDateFormat(pattern).format(Date(timeStamp))");
                                    String substring2 = format3.substring(0, 10);
                                    MathFunction.requireNotNullWithMessage(substring2, "this as java.lang.String\u2026ing(startIndex, endIndex)");
                                    if (pressureData2.getPressure() > 0) {
                                        int pressure = pressureData2.getPressure();
                                        if (hashMap2.containsKey(substring2)) {
                                            StringBuilder sb = new StringBuilder();
                                            sb.append((String) hashMap2.get(substring2));
                                            sb.append(',');
                                            hashMap2.put(substring2, sb.append(pressure).toString());
                                        } else {
                                            hashMap2.put(substring2, "" + pressure);
                                        }
                                    }
                                }
                                // A null timeRange value leads to an exception by the time
                                // getStartTime is called. A range must therefore be set before a
                                // week or month list arrives; day mode never reads it.
                                Object value = pressureDimFragment2.timeRange.getValue();
                                MathFunction.requireNotNull(value);
                                long startTime = ((StartEndTimeBean) value).getStartTime();
                                // i3 runs from 1 to 7. Each pass starts again from the range
                                // start, clears the time to midnight and adds i3 − 1 days, so x =
                                // 1 is the range's first day.
                                for (int i3 = 1; i3 < 8; i3++) {
                                    Date date = new Date(startTime * 1000);
                                    Calendar instance = Calendar.getInstance();
                                    instance.setTime(date);
                                    instance.set(11, 0);
                                    instance.set(12, 0);
                                    instance.set(13, 0);
                                    instance.add(5, i3 - 1);
                                    long timeInMillis = instance.getTimeInMillis();
                                    String format4 = new SimpleDateFormat("yyyy.MM.dd").format(new Date(timeInMillis));
                                    MathFunction.requireNotNullWithMessage(format4, "SimpleDateFormat(pattern).format(Date(timeStamp))");
                                    if (hashMap2.containsKey(format4)) {
                                        String str2 = (String) hashMap2.get(format4);
                                        if (str2 == null) {
                                            str2 = "";
                                        }
                                        // Average, maximum and minimum of the comma-separated day values
                                        int[] iArr;
                                        if (TextUtils.isEmpty(str2)) {
                                            iArr = new int[]{0, 0, 0};
                                        } else {
                                            // For "30,40,55" the loop gives sum 125, max 55 and
                                            // min 30. The average is 125 / 3 = 41, because integer
                                            // division truncates.
                                            List split$default2 = StringsKt.split(str2, new String[]{","}, false, 0);
                                            int i5 = 0;
                                            int i6 = Integer.MIN_VALUE;
                                            int i7 = Integer.MAX_VALUE;
                                            for (String str3 : (List<String>) split$default2) {
                                                if (Integer.parseInt(str3) > i6) {
                                                    i6 = Integer.parseInt(str3);
                                                }
                                                if (Integer.parseInt(str3) < i7) {
                                                    i7 = Integer.parseInt(str3);
                                                }
                                                i5 += Integer.parseInt(str3);
                                            }
                                            iArr = new int[]{i5 / split$default2.size(), i6, i7};
                                        }
                                        int i4 = iArr[0];
                                        LogUtils.log("week value = " + i4);
                                        // x is the day number 1 to 7 within the range, not a
                                        // timestamp, so the chart's x axis counts days from the
                                        // range start.
                                        pressureDimFragment2.yAxisValues.add(new BarEntry((float) i3, (float) i4));
                                    } else {
                                        pressureDimFragment2.yZeroAxisValues.add(new BarEntry((float) i3, 0.0f));
                                    }
                                }
                                // Here the stats come from the grouped strings in the map. They
                                // are unpacked into yCount, selectedIndex and xCount in the same
                                // order as in day mode.
                                if (hashMap2.size() > 0) {
                                    int[] calcIntStatsFromMap = WatchUtils.calcIntStatsFromMap(hashMap2);
                                    pressureDimFragment2.yCount = calcIntStatsFromMap[0];
                                    pressureDimFragment2.selectedIndex = calcIntStatsFromMap[1];
                                    pressureDimFragment2.xCount = calcIntStatsFromMap[2];
                                    break;
                                }
                            }
                            break;
                        case 104080000:
                            if (str.equals("month")) {
                                // Grouping works as in week mode: positive readings for each local
                                // day, joined by commas.
                                HashMap<String, String> hashMap3 = new HashMap<>();
                                for (PressureData pressureData3 : (List<PressureData>) obj) {
                                    String format5 = new SimpleDateFormat("yyyy.MM.dd HH:mm:ss").format(new Date(pressureData3.getCreate_time() * 1000));
                                    MathFunction.requireNotNullWithMessage(format5, "SimpleDateFormat(pattern).format(Date(timeStamp))");
                                    String substring3 = format5.substring(0, 10);
                                    MathFunction.requireNotNullWithMessage(substring3, "this as java.lang.String\u2026ing(startIndex, endIndex)");
                                    if (pressureData3.getPressure() > 0) {
                                        int pressure2 = pressureData3.getPressure();
                                        if (hashMap3.containsKey(substring3)) {
                                            StringBuilder sb2 = new StringBuilder();
                                            sb2.append((String) hashMap3.get(substring3));
                                            sb2.append(',');
                                            hashMap3.put(substring3, sb2.append(pressure2).toString());
                                        } else {
                                            hashMap3.put(substring3, "" + pressure2);
                                        }
                                    }
                                }
                                Object value2 = pressureDimFragment2.timeRange.getValue();
                                MathFunction.requireNotNull(value2);
                                // startTime2 is kept in milliseconds because every day below is
                                // rebuilt from it.
                                long startTime2 = ((StartEndTimeBean) value2).getStartTime() * 1000;
                                Date date2 = new Date(startTime2);
                                Calendar instance2 = Calendar.getInstance();
                                instance2.setTime(date2);
                                // Day 0 of the next month gives the number of days in this month
                                instance2.set(instance2.get(1), instance2.get(2) + 1, 0);
                                // Calendar is lenient by default. A month index past December
                                // rolls into the next year, and day 0 rolls back to the previous
                                // day, giving for example 31 for December or 29 for a leap-year
                                // February. That day count is the loop's bound.
                                int i5 = instance2.get(5);
                                if (1 <= i5) {
                                    int i6 = 1;
                                    // i6 runs from 1 to i5 inclusive. The break after the last day
                                    // ends the loop, and i7 holds the next day number.
                                    while (true) {
                                        int i7 = i6 + 1;
                                        Date date3 = new Date(startTime2);
                                        Calendar instance3 = Calendar.getInstance();
                                        instance3.setTime(date3);
                                        instance3.set(11, 0);
                                        instance3.set(12, 0);
                                        instance3.set(13, 0);
                                        // Each day is rebuilt from the range start as midnight
                                        // plus i6 − 1 days, which yields the same yyyy.MM.dd key
                                        // format as the grouping above.
                                        instance3.add(5, i6 - 1);
                                        long timeInMillis2 = instance3.getTimeInMillis();
                                        String format6 = new SimpleDateFormat("yyyy.MM.dd").format(new Date(timeInMillis2));
                                        MathFunction.requireNotNullWithMessage(format6, "SimpleDateFormat(pattern).format(Date(timeStamp))");
                                        if (hashMap3.containsKey(format6)) {
                                            String str3 = hashMap3.get(format6);
                                            if (str3 == null) {
                                                str3 = "";
                                            }
                                            int[] iArr2;
                                            if (TextUtils.isEmpty(str3)) {
                                                iArr2 = new int[]{0, 0, 0};
                                            } else {
                                                List split$default3 = StringsKt.split(str3, new String[]{","}, false, 0);
                                                int i8 = 0;
                                                int i10 = Integer.MIN_VALUE;
                                                int i11 = Integer.MAX_VALUE;
                                                for (String str4 : (List<String>) split$default3) {
                                                    if (Integer.parseInt(str4) > i10) {
                                                        i10 = Integer.parseInt(str4);
                                                    }
                                                    if (Integer.parseInt(str4) < i11) {
                                                        i11 = Integer.parseInt(str4);
                                                    }
                                                    i8 += Integer.parseInt(str4);
                                                }
                                                // This is the same truncating average as in week
                                                // mode; a single reading "45" gives 45 / 1 = 45.
                                                iArr2 = new int[]{i8 / split$default3.size(), i10, i11};
                                            }
                                            int i9 = iArr2[0];
                                            // x is the day of the month from 1 to i5, so a 31-day
                                            // month yields 31 entries across the two lists.
                                            pressureDimFragment2.yAxisValues.add(new BarEntry((float) i6, (float) i9));
                                        } else {
                                            pressureDimFragment2.yZeroAxisValues.add(new BarEntry((float) i6, 0.0f));
                                        }
                                        if (i6 == i5) {
                                            break;
                                        }
                                        i6 = i7;
                                    }
                                }
                                // Stats again come only from a non-empty grouping. A month with no
                                // positive readings keeps the zeros from the reset.
                                if (hashMap3.size() > 0) {
                                    int[] calcIntStatsFromMap2 = WatchUtils.calcIntStatsFromMap(hashMap3);
                                    pressureDimFragment2.yCount = calcIntStatsFromMap2[0];
                                    pressureDimFragment2.selectedIndex = calcIntStatsFromMap2[1];
                                    pressureDimFragment2.xCount = calcIntStatsFromMap2[2];
                                    break;
                                }
                            }
                            break;
                    }
                }
                // updateChart runs after every branch, including when no branch matched, so the
                // cleared chart is redrawn even when there is no data.
                pressureDimFragment2.updateChart();
                ArrayList<InfoItem> arrayList = new ArrayList<>();
                String string = pressureDimFragment2.getResources().getString(R.string.max_pressure);
                MathFunction.requireNotNullWithMessage(string, "resources.getString(R.string.max_pressure)");
                // The summary pairs selectedIndex with the max label, xCount with min and yCount
                // with average, in the order the stats arrays were unpacked.
                InfoItem infoItem = new InfoItem(R.drawable.max_pressure, string, String.valueOf(pressureDimFragment2.selectedIndex));
                String string2 = pressureDimFragment2.getResources().getString(R.string.min_pressure);
                MathFunction.requireNotNullWithMessage(string2, "resources.getString(R.string.min_pressure)");
                InfoItem infoItem2 = new InfoItem(R.drawable.min_pressure, string2, String.valueOf(pressureDimFragment2.xCount));
                String string3 = pressureDimFragment2.getResources().getString(R.string.average_pressure);
                MathFunction.requireNotNullWithMessage(string3, "resources.getString(R.string.average_pressure)");
                InfoItem infoItem3 = new InfoItem(R.drawable.avg_pressure, string3, String.valueOf(pressureDimFragment2.yCount));
                // Items are added as maximum, minimum, average, and this order is their display
                // order.
                arrayList.add(infoItem);
                arrayList.add(infoItem2);
                arrayList.add(infoItem3);
                BaseQuickAdapter baseRecyclerAdapter = pressureDimFragment2.adapter;
                // On a null adapter throwUninitialized is called. If that call returns, throw null
                // raises a NullPointerException, so this path never returns normally.
                if (baseRecyclerAdapter != null) {
                    baseRecyclerAdapter.setList(arrayList);
                    return;
                } else {
                    MathFunction.throwUninitialized("adapter");
                    throw null;
                }
        }
    }
}
