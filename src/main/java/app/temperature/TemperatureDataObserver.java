/*
 * Reacts to two LiveData sources of a temperature fragment, chosen by kind: a new time range only
 * asks the fragment to reload its records, while a loaded record list becomes chart series and a
 * three-row summary. For a record list it first clears the fragment's two series, three stats
 * fields, chart and labels. It then buckets positive readings by minute for the day view or by
 * calendar day for the week and month views. Next it walks every slot of the period in order,
 * adding a value bar or a zero placeholder, and computes average and extremes. Finally it calls
 * updateChartData and replaces the adapter's rows.
 */
package app.temperature;

import androidx.lifecycle.Observer;

import com.velraro.app.hwear.R;
import com.velraro.watch.model.StartEndTimeBean;
import com.velraro.watch.model.db.TemperatureData;

import com.chad.library.adapter.base.BaseQuickAdapter;
import app.util.AppPrefs;
import app.util.LogUtils;
import app.util.WatchUtils;
import heartrate.HeartRateCommonEntity;

import com.github.mikephil.charting.data.BarEntry;

import kotlin.text.StringsKt;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public final class TemperatureDataObserver implements Observer {
    @Override
    public final void onChanged(Object obj) {
        // 0 reloads the records when the range changes; otherwise the loaded records fill the chart and summary
        switch (this.kind) {
            case 0:
                TemperatureFragment this$0 = this.fragment;
                // Only the fact of a change matters here; the new range object is not read.
                StartEndTimeBean it = (StartEndTimeBean) obj;
                this$0.requestLocalData();
                return;
            default:
                final TemperatureFragment this$02 = this.fragment;
                List it2 = (List) obj;
                // Because everything is cleared first, a null or unmatched dateType leaves both
                // series empty and every stat at 0; an empty list with a known dateType yields
                // only zero placeholders.
                this$02.yAxisValues.clear();
                this$02.zeroAxisValues.clear();
                this$02.minTemperature = 0.0f;
                this$02.maxTemperature = 0.0f;
                this$02.avgTemperature = 0.0f;
                this$02.getBinding().chart.clear();
                this$02.getBinding().selectedTimeText.setText("");
                this$02.getBinding().valueText.setText("--");
                // The unit symbol follows the same preference value (1 for Fahrenheit) that the
                // day branch uses for its own conversion.
                this$02.getBinding().unitText.setText(AppPrefs.INSTANCE.getTemperatureUnit2() == 1 ? "℉" : "℃");
                String str2 = this$02.dateType;
                if (str2 != null) {
                    // Each hash check is paired with an equals call, so only the exact strings
                    // "day", "week" and "month" select a branch.
                    int hashCode = str2.hashCode();
                    if (hashCode != 99228) {
                        if (hashCode != 3645428) {
                            if (hashCode == 104080000 && str2.equals("month")) {
                                final HashMap<String, String> hashMap2 = new HashMap<>();
                                for (TemperatureData it6 : (List<TemperatureData>) it2) {
                                    // Seconds are turned into milliseconds; the first ten
                                    // characters of the formatted text give the yyyy.MM.dd day
                                    // key, which must match the pattern used when walking the
                                    // month below.
                                    long ts4 = 1000 * it6.getCreate_time();
                                    String s4 = new SimpleDateFormat("yyyy.MM.dd HH:mm:ss").format(new Date(ts4));
                                    String substring3 = s4.substring(0, 10);
                                    // Only readings above zero are kept, each appended under its
                                    // day key in converted units.
                                    if (it6.getTemperature() > 0) {
                                        WatchUtils.appendValue(hashMap2, substring3, WatchUtils.convertTemperature(it6.getTemperature()));
                                    }
                                }
                                StartEndTimeBean value3 = this$02.timeRange.getValue();
                                // The month comes from the range start, not from the records, so
                                // days without data still get a slot.
                                long ts5 = value3.getStartTime() * 1000;
                                Date date2 = new Date(ts5);
                                Calendar instance = Calendar.getInstance();
                                instance.setTime(date2);
                                // day 0 of the next month gives the last day of this month
                                instance.set(instance.get(1), instance.get(2) + 1, 0);
                                // Calendar field 5 is DAY_OF_MONTH, so days is the month's length;
                                // with month index 11 the added one rolls into the next year and
                                // day 0 gives the 31st.
                                int days = instance.get(5);
                                if (1 <= days) {
                                    int day = 1;
                                    while (true) {
                                        // Each pass rebuilds the date from the range start at
                                        // 00:00:00 (fields 11, 12, 13) and adds day - 1 days, so
                                        // day 1 is the start date and day = days is the last of
                                        // the month.
                                        int next2 = day - 1;
                                        Date date3 = new Date(ts5);
                                        Calendar cal2 = Calendar.getInstance();
                                        cal2.setTime(date3);
                                        cal2.set(11, 0);
                                        cal2.set(12, 0);
                                        cal2.set(13, 0);
                                        cal2.add(5, next2);
                                        long ts6 = cal2.getTimeInMillis();
                                        String s5 = new SimpleDateFormat("yyyy.MM.dd").format(new Date(ts6));
                                        if (hashMap2.containsKey(s5)) {
                                            String str4 = hashMap2.get(s5);
                                            if (str4 == null) {
                                                str4 = "";
                                            }
                                            // The first element of calcFloatStats over that day's
                                            // appended values becomes the bar height at x = day.
                                            float value4 = WatchUtils.calcFloatStats(str4)[0];
                                            this$02.yAxisValues.add(new BarEntry((float) day, value4));
                                        } else {
                                            // Days without readings get a zero bar in the separate
                                            // zero series, so every x position from 1 to days is
                                            // covered across the two series.
                                            this$02.zeroAxisValues.add(new BarEntry((float) day, 0.0f));
                                        }
                                        if (day == days) {
                                            break;
                                        }
                                        day++;
                                    }
                                }
                                if (hashMap2.size() > 0) {
                                    // Month-wide stats use all appended values; indexes 0, 1 and 2
                                    // are stored as average, minTemperature and maxTemperature.
                                    final float[] fArr3 = WatchUtils.calcFloatStatsFromMap(hashMap2);
                                    this$02.avgTemperature = fArr3[0];
                                    this$02.minTemperature = fArr3[1];
                                    this$02.maxTemperature = fArr3[2];
                                }
                            }
                        } else if (str2.equals("week")) {
                            final HashMap<String, String> hashMap = new HashMap<>();
                            for (TemperatureData next : (List<TemperatureData>) it2) {
                                long ts2 = next.getCreate_time() * 1000;
                                String s2 = new SimpleDateFormat("yyyy.MM.dd HH:mm:ss").format(new Date(ts2));
                                String substring2 = s2.substring(0, 10);
                                if (next.getTemperature() > 0) {
                                    WatchUtils.appendValue(hashMap, substring2, WatchUtils.convertTemperature(next.getTemperature()));
                                }
                            }
                            StartEndTimeBean value = this$02.timeRange.getValue();
                            long startTime = value.getStartTime();
                            // x runs from 1 to 7, one slot per day from the range start at
                            // midnight, mirroring the month walk with a fixed length.
                            for (int i3 = 1; i3 < 8; i3++) {
                                Date date = new Date(1000 * startTime);
                                Calendar cal = Calendar.getInstance();
                                cal.setTime(date);
                                cal.set(11, 0);
                                cal.set(12, 0);
                                cal.set(13, 0);
                                cal.add(5, i3 - 1);
                                long ts3 = cal.getTimeInMillis();
                                String s3 = new SimpleDateFormat("yyyy.MM.dd").format(new Date(ts3));
                                if (hashMap.containsKey(s3)) {
                                    String str3 = hashMap.get(s3);
                                    if (str3 == null) {
                                        str3 = "";
                                    }
                                    float value2 = WatchUtils.calcFloatStats(str3)[0];
                                    LogUtils.log("week value = " + value2);
                                    this$02.yAxisValues.add(new BarEntry((float) i3, value2));
                                } else {
                                    this$02.zeroAxisValues.add(new BarEntry((float) i3, 0.0f));
                                }
                            }
                            if (hashMap.size() > 0) {
                                float[] fArr2 = WatchUtils.calcFloatStatsFromMap(hashMap);
                                this$02.avgTemperature = fArr2[0];
                                this$02.minTemperature = fArr2[1];
                                this$02.maxTemperature = fArr2[2];
                            }
                        }
                    } else if (str2.equals("day")) {
                        // minute of the day -> temperature
                        HashMap<String, Float> map = new HashMap<>();
                        for (TemperatureData temperatureDBData : (List<TemperatureData>) it2) {
                            LogUtils.log("day temperature = " + temperatureDBData.getTemperature());
                            long ts = temperatureDBData.getCreate_time() * 1000;
                            String s = new SimpleDateFormat("yyyy.MM.dd HH:mm:ss").format(new Date(ts));
                            // Characters 11 to 16 are HH:mm; for example 08:30 becomes 8 * 60 + 30
                            // = 510, the minute of the day used as key.
                            String substring = s.substring(11, 16);
                            List<String> split = StringsKt.split(substring, new String[]{":"}, false, 0);
                            int newTime = (Integer.parseInt(split.get(0)) * 60) + Integer.parseInt(split.get(1));
                            // Only positive readings are stored, and a later record in the same
                            // minute replaces an earlier one.
                            if (temperatureDBData.getTemperature() > 0) {
                                String key = String.valueOf(newTime);
                                float temperature = temperatureDBData.getTemperature();
                                if (AppPrefs.INSTANCE.getTemperatureUnit2() == 1) {
                                    // Celsius to Fahrenheit, rounded to one decimal: 36.6 gives
                                    // 97.88, times 10 is 978.8, rounded to 979, divided by 10 is
                                    // 97.9.
                                    temperature = Float.parseFloat(String.valueOf(Math.round((((temperature * 9) / 5) + 32) * 10) / 10.0d));
                                }
                                map.put(key, temperature);
                            }
                        }
                        // All 1440 minutes are walked; the %d text matches the String.valueOf keys
                        // above, and each minute lands in either the value series or the zero
                        // series at x = minute.
                        for (int i = 0; i < 1440; i++) {
                            Locale locale = Locale.ENGLISH;
                            String str = String.format(locale, "%d", Arrays.copyOf(new Object[]{Integer.valueOf(i)}, 1));
                            if (map.containsKey(str)) {
                                Number valueOf = map.get(str);
                                if (valueOf == null) {
                                    valueOf = 0;
                                }
                                float x = i;
                                LogUtils.log("i=" + x + ",value=" + valueOf);
                                this$02.yAxisValues.add(new BarEntry(x, valueOf.floatValue()));
                            } else {
                                this$02.zeroAxisValues.add(new BarEntry((float) i, 0.0f));
                            }
                        }
                        if (map.size() > 0) {
                            float total = 0.0f;
                            // Starting max at Float.MIN_VALUE, the smallest positive float,
                            // suffices because only values above zero reach the map.
                            float max = Float.MIN_VALUE;
                            float min = Float.MAX_VALUE;
                            for (Map.Entry<String, Float> entry : map.entrySet()) {
                                if (entry.getValue().floatValue() > max) {
                                    max = entry.getValue().floatValue();
                                }
                                if (entry.getValue().floatValue() < min) {
                                    min = entry.getValue().floatValue();
                                }
                                total += entry.getValue().floatValue();
                            }
                            // The array holds average, largest and smallest, so minTemperature
                            // receives the largest value and maxTemperature the smallest.
                            float[] fArr = {total / ((float) map.size()), max, min};
                            this$02.avgTemperature = fArr[0];
                            this$02.minTemperature = fArr[1];
                            this$02.maxTemperature = fArr[2];
                        }
                    }
                }
                // updateChartData runs only after both series and all three stats are final.
                this$02.updateChartData();
                ArrayList<HeartRateCommonEntity> info2 = new ArrayList<>();
                // The '.' separator keeps one-decimal output such as 36.6 independent of the
                // device locale; zero stats print as 0.0.
                DecimalFormat df2 = new DecimalFormat("0.0");
                DecimalFormatSymbols decimalFormatSymbols2 = new DecimalFormatSymbols();
                decimalFormatSymbols2.setDecimalSeparator('.');
                df2.setDecimalFormatSymbols(decimalFormatSymbols2);
                String maxLabel = this$02.getResources().getString(R.string.max_finger_temperature);
                // The max-label row formats minTemperature and the min-label row formats
                // maxTemperature, matching the day branch's crossed assignment above.
                String maxText = df2.format(Float.valueOf(this$02.minTemperature));
                HeartRateCommonEntity maxTemperature2 = new HeartRateCommonEntity(R.drawable.max_temperature, maxLabel, maxText);
                String minLabel = this$02.getResources().getString(R.string.min_finger_temperature);
                String minText = df2.format(Float.valueOf(this$02.maxTemperature));
                HeartRateCommonEntity minTemperature2 = new HeartRateCommonEntity(R.drawable.min_temperature, minLabel, minText);
                String averageLabel = this$02.getResources().getString(R.string.average_finger_temperature);
                String averageText = df2.format(Float.valueOf(this$02.avgTemperature));
                HeartRateCommonEntity averageTemperature2 = new HeartRateCommonEntity(R.drawable.average_temperature, averageLabel, averageText);
                info2.add(maxTemperature2);
                info2.add(minTemperature2);
                info2.add(averageTemperature2);
                BaseQuickAdapter baseRecyclerAdapter2 = this$02.adapter;
                // setList replaces the adapter's rows with these three, in max, min, average
                // order.
                baseRecyclerAdapter2.setList(info2);
                return;
        }
    }

    /**
     * Nothing checks kind; any value other than 0 treats the observed object as a List of
     * TemperatureData, so the cast fails with a ClassCastException if this instance observes
     * anything else.
     */
    public TemperatureDataObserver(TemperatureFragment fragment, int kind ) {
        this.kind = kind;
        this.fragment = fragment;
    }

    public final int kind;
    public final TemperatureFragment fragment;
}
