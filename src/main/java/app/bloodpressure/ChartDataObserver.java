/*
 * Turns loaded blood pressure records into chart entries and two average values on the owning
 * fragment, or asks that fragment to reload when its time range changes. In the month and week
 * views, readings are grouped into comma-joined strings per day, each day of the range becomes one
 * x position, and the final averages are means of the daily means. The day view instead keys
 * single readings by minute of day. Each pass resets the fragment's entry lists, averages, chart
 * and texts, rebuilds them, then calls updateChart and refills the adapter with two average cards.
 */
package app.bloodpressure;

import android.text.TextUtils;

import androidx.lifecycle.Observer;

import com.chad.library.adapter.base.BaseQuickAdapter;
import app.util.LogUtils;
import bloodpressure.BloodPressureCommonEntity;
import com.github.mikephil.charting.data.Entry;
import com.velraro.app.hwear.R;
import com.velraro.watch.model.BloodPressureBean;
import com.velraro.watch.model.StartEndTimeBean;
import com.velraro.watch.model.db.BloodPressureData;
import kotlin.text.StringsKt;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/* Observer of the blood pressure fragment: kind 0 reacts to a new time range,
 * any other kind turns the loaded records into chart entries and averages. */
public final class ChartDataObserver implements Observer {
    /**
     * Set once by the constructor and read on every onChanged call to decide how the incoming
     * value is cast: as a StartEndTimeBean for 0, or as a list of BloodPressureData for any other
     * value.
     */
    public final int kind;
    /**
     * The observer keeps no data of its own; it writes straight into this fragment's entry lists,
     * its pageIndex and pageOffset fields, its binding views and its adapter.
     */
    public final BloodPressureDimFragment owner;

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object t) {
        switch (this.kind) {
            case 0: {
                BloodPressureDimFragment fragment = this.owner;
                // The new range is only cast, which throws ClassCastException for any other type;
                // it is not passed on, and the fetch is started with no arguments.
                StartEndTimeBean startEndTime = (StartEndTimeBean) t;
                fragment.fetchBloodPressureData();
                return;
            }
            default: {
                BloodPressureDimFragment fragment = this.owner;
                // Unchecked cast: each element is read as BloodPressureData, whose create_time is
                // in seconds, as the later multiplications by 1000 show.
                List<BloodPressureData> records = (List) t;
                // The lists are cleared first so that points from an earlier range or view never
                // mix with this one; thirdEntries gets zero-valued points for the slots that have
                // no reading.
                fragment.highPressureEntries.clear();
                fragment.lowPressureEntries.clear();
                fragment.thirdEntries.clear();
                // These two fields end up holding the average high and the average low pressure;
                // they stay at zero whenever no reading qualifies, and that zero is what the
                // adapter cards then show.
                fragment.pageIndex = 0;
                fragment.pageOffset = 0;
                fragment.getBinding().chart.clear();
                fragment.getBinding().timeText.setText("");
                // Neither text is set again anywhere below, so these reset values remain after the
                // pass.
                fragment.getBinding().valueText.setText("--/--");
                // A null or unrecognised dateType skips all aggregation, but updateChart and the
                // adapter still run below, with empty lists and zero averages.
                String str = fragment.dateType;
                if (str != null) {
                    // hash codes of "day" (99228), "week" (3645428) and "month" (104080000)
                    int hashCode = str.hashCode();
                    // The hash test only narrows the choice; each branch still calls equals, so a
                    // different string with a colliding hash falls through without building
                    // anything.
                    if (hashCode != 99228) {
                        if (hashCode != 3645428) {
                            if (hashCode == 104080000 && str.equals("month")) {
                                // per day: comma-separated high and low readings
                                HashMap<String, String> highData = new HashMap<>();
                                // Both maps are written under the same condition, so they always
                                // share the same day keys; a record whose high pressure is zero or
                                // less is dropped entirely, its low value included.
                                HashMap<String, String> lowData = new HashMap<>();
                                for (BloodPressureData bloodPressureData : records) {
                                    // The seconds are scaled to milliseconds, and the default time
                                    // zone is used, so days follow the device's local calendar;
                                    // the first 10 characters keep only the year, month and day
                                    // part of the pattern.
                                    String day = new SimpleDateFormat("yyyy.MM.dd HH:mm:ss").format(new Date(bloodPressureData.getCreate_time() * 1000));
                                    String substring = day.substring(0, 10);
                                    if (bloodPressureData.getHigh_pressure() > 0) {
                                        int high_pressure = bloodPressureData.getHigh_pressure();
                                        if (highData.containsKey(substring)) {
                                            // Appending keeps every reading of the day, so a third
                                            // reading of 125 turns "120,130" into "120,130,125".
                                            highData.put(substring, highData.get(substring) + ',' + high_pressure);
                                        } else {
                                            highData.put(substring, String.valueOf(high_pressure));
                                        }
                                        int low_pressure = bloodPressureData.getLow_pressure();
                                        if (lowData.containsKey(substring)) {
                                            lowData.put(substring, lowData.get(substring) + ',' + low_pressure);
                                        } else {
                                            lowData.put(substring, String.valueOf(low_pressure));
                                        }
                                    }
                                }
                                // The range start, also in seconds, is taken as the first day
                                // plotted; every day position below is counted from it.
                                Object range = fragment.timeRange.getValue();
                                long startMillis = ((StartEndTimeBean) range).getStartTime() * 1000;
                                Calendar calendar = Calendar.getInstance();
                                calendar.setTime(new Date(startMillis));
                                // day 0 of the next month is the last day of this month
                                calendar.set(calendar.get(1), calendar.get(2) + 1, 0);
                                // Fields 1, 2 and 5 are YEAR, MONTH and DAY_OF_MONTH; for a 30-day
                                // month, day 0 of the following month rolls back to day 30, so
                                // monthDays is 30 and i runs from 1 to 30.
                                int monthDays = calendar.get(5);
                                // The loop runs exactly monthDays times and leaves through the
                                // break at the end of the last day.
                                if (1 <= monthDays) {
                                    int i = 1;
                                    while (true) {
                                        Calendar calendar2 = Calendar.getInstance();
                                        calendar2.setTime(new Date(startMillis));
                                        // Fields 11, 12 and 13 are HOUR_OF_DAY, MINUTE and SECOND;
                                        // zeroing them and then adding i - 1 days gives the start
                                        // of day i, whose "yyyy.MM.dd" text has the same form as
                                        // the map keys built above.
                                        calendar2.set(11, 0);
                                        calendar2.set(12, 0);
                                        calendar2.set(13, 0);
                                        calendar2.add(5, i - 1);
                                        long dayStart = calendar2.getTimeInMillis();
                                        String day2 = new SimpleDateFormat("yyyy.MM.dd").format(new Date(dayStart));
                                        // A day without readings gets a zero point in thirdEntries
                                        // instead of a high entry, so highPressureEntries only
                                        // holds days with data, each at x equal to its day number.
                                        if (highData.containsKey(day2)) {
                                            String str2 = highData.get(day2);
                                            if (str2 == null) {
                                                str2 = "";
                                            }
                                            // stats: {average, max, min}
                                            if (TextUtils.isEmpty(str2)) {
                                                int[] stats = {0, 0, 0};
                                                fragment.highPressureEntries.add(new Entry((float) i, (float) stats[0]));
                                            } else {
                                                String[] elements2 = {","};
                                                // Only the average, element 0, is plotted, and
                                                // integer division drops the fraction: "120,130,125"
                                                // gives 375 / 3 = 125, and "120,125" gives 245 / 2 =
                                                // 122.
                                                List<String> values = StringsKt.split(str2, elements2, false, 0);
                                                int max = Integer.MIN_VALUE;
                                                int min = Integer.MAX_VALUE;
                                                int sum = 0;
                                                for (String value : values) {
                                                    if (Integer.parseInt(value) > max) {
                                                        max = Integer.parseInt(value);
                                                    }
                                                    if (Integer.parseInt(value) < min) {
                                                        min = Integer.parseInt(value);
                                                    }
                                                    sum += Integer.parseInt(value);
                                                }
                                                int[] stats2 = {sum / values.size(), max, min};
                                                fragment.highPressureEntries.add(new Entry((float) i, (float) stats2[0]));
                                            }
                                        } else {
                                            fragment.thirdEntries.add(new Entry((float) i, 0.0f));
                                        }
                                        // The low series follows the same rules; because the low
                                        // map has the same keys, it gets a point on exactly the
                                        // days the high series does, but it adds no placeholder of
                                        // its own.
                                        if (lowData.containsKey(day2)) {
                                            String str3 = lowData.get(day2);
                                            if (str3 == null) {
                                                str3 = "";
                                            }
                                            if (TextUtils.isEmpty(str3)) {
                                                int[] stats3 = {0, 0, 0};
                                                fragment.lowPressureEntries.add(new Entry((float) i, (float) stats3[0]));
                                            } else {
                                                String[] elements3 = {","};
                                                List<String> values2 = StringsKt.split(str3, elements3, false, 0);
                                                int max2 = Integer.MIN_VALUE;
                                                int min2 = Integer.MAX_VALUE;
                                                int sum2 = 0;
                                                for (String value : values2) {
                                                    if (Integer.parseInt(value) > max2) {
                                                        max2 = Integer.parseInt(value);
                                                    }
                                                    if (Integer.parseInt(value) < min2) {
                                                        min2 = Integer.parseInt(value);
                                                    }
                                                    sum2 += Integer.parseInt(value);
                                                }
                                                int[] stats4 = {sum2 / values2.size(), max2, min2};
                                                fragment.lowPressureEntries.add(new Entry((float) i, (float) stats4[0]));
                                            }
                                        }
                                        // Leaving here after the last day keeps i from passing
                                        // monthDays.
                                        if (i == monthDays) {
                                            break;
                                        }
                                        i++;
                                    }
                                }
                                // page and offset add up the per-day averages of high and low
                                // pressure, in spite of their names.
                                int page = 0;
                                int offset = 0;
                                // Only a sum is taken, so HashMap order does not matter. The
                                // result is a mean of daily means: days averaging 130 (from 120
                                // and 140) and 110 give (130 + 110) / 2 = 120, while the mean of
                                // all three readings would be 123.
                                for (Map.Entry<String, String> entry : highData.entrySet()) {
                                    String data = entry.getValue();
                                    if (TextUtils.isEmpty(data)) {
                                        int[] stats5 = {0, 0, 0};
                                        page += stats5[0];
                                    } else {
                                        String[] elements4 = {","};
                                        List<String> values3 = StringsKt.split(data, elements4, false, 0);
                                        int max3 = Integer.MIN_VALUE;
                                        int min3 = Integer.MAX_VALUE;
                                        int sum3 = 0;
                                        for (String value : values3) {
                                            if (Integer.parseInt(value) > max3) {
                                                max3 = Integer.parseInt(value);
                                            }
                                            if (Integer.parseInt(value) < min3) {
                                                min3 = Integer.parseInt(value);
                                            }
                                            sum3 += Integer.parseInt(value);
                                        }
                                        int[] stats6 = {sum3 / values3.size(), max3, min3};
                                        page += stats6[0];
                                    }
                                }
                                for (Map.Entry<String, String> entry : lowData.entrySet()) {
                                    String data = entry.getValue();
                                    if (TextUtils.isEmpty(data)) {
                                        int[] stats7 = {0, 0, 0};
                                        offset += stats7[0];
                                    } else {
                                        String[] elements5 = {","};
                                        List<String> values4 = StringsKt.split(data, elements5, false, 0);
                                        int max4 = Integer.MIN_VALUE;
                                        int min4 = Integer.MAX_VALUE;
                                        int sum4 = 0;
                                        for (String value : values4) {
                                            if (Integer.parseInt(value) > max4) {
                                                max4 = Integer.parseInt(value);
                                            }
                                            if (Integer.parseInt(value) < min4) {
                                                min4 = Integer.parseInt(value);
                                            }
                                            sum4 += Integer.parseInt(value);
                                        }
                                        int[] stats8 = {sum4 / values4.size(), max4, min4};
                                        offset += stats8[0];
                                    }
                                }
                                // The size checks keep a range with no readings from dividing by
                                // zero; the averages then stay at the zero set at the start.
                                if (highData.size() > 0) {
                                    fragment.pageIndex = page / highData.size();
                                }
                                if (lowData.size() > 0) {
                                    fragment.pageOffset = offset / lowData.size();
                                }
                            }
                        } else if (str.equals("week")) {
                            // The week view repeats the month logic over seven days counted from
                            // the range start, at x positions 1 to 7; readings that fall outside
                            // those days are grouped but never plotted, although they still count
                            // in the averages below.
                            HashMap<String, String> highData2 = new HashMap<>();
                            HashMap<String, String> lowData2 = new HashMap<>();
                            for (BloodPressureData bloodPressureData2 : records) {
                                String day3 = new SimpleDateFormat("yyyy.MM.dd HH:mm:ss").format(new Date(bloodPressureData2.getCreate_time() * 1000));
                                String substring2 = day3.substring(0, 10);
                                if (bloodPressureData2.getHigh_pressure() > 0) {
                                    int high_pressure2 = bloodPressureData2.getHigh_pressure();
                                    if (highData2.containsKey(substring2)) {
                                        highData2.put(substring2, highData2.get(substring2) + ',' + high_pressure2);
                                    } else {
                                        highData2.put(substring2, String.valueOf(high_pressure2));
                                    }
                                    int low_pressure2 = bloodPressureData2.getLow_pressure();
                                    if (lowData2.containsKey(substring2)) {
                                        lowData2.put(substring2, lowData2.get(substring2) + ',' + low_pressure2);
                                    } else {
                                        lowData2.put(substring2, String.valueOf(low_pressure2));
                                    }
                                }
                            }
                            Object range2 = fragment.timeRange.getValue();
                            // Kept in seconds here and scaled to milliseconds inside the loop.
                            long startDate = ((StartEndTimeBean) range2).getStartTime();
                            // i2 runs from 1 to 7, one pass per day; day i2 starts at midnight, i2
                            // - 1 days after the range start.
                            for (int i2 = 1; i2 < 8; i2++) {
                                Calendar calendar3 = Calendar.getInstance();
                                calendar3.setTime(new Date(1000 * startDate));
                                calendar3.set(11, 0);
                                calendar3.set(12, 0);
                                calendar3.set(13, 0);
                                calendar3.add(5, i2 - 1);
                                long dayStart2 = calendar3.getTimeInMillis();
                                String day4 = new SimpleDateFormat("yyyy.MM.dd").format(new Date(dayStart2));
                                if (highData2.containsKey(day4)) {
                                    String str4 = highData2.get(day4);
                                    if (str4 == null) {
                                        str4 = "";
                                    }
                                    if (TextUtils.isEmpty(str4)) {
                                        int[] stats9 = {0, 0, 0};
                                        fragment.highPressureEntries.add(new Entry((float) i2, (float) stats9[0]));
                                    } else {
                                        String[] elements6 = {","};
                                        List<String> values5 = StringsKt.split(str4, elements6, false, 0);
                                        int max5 = Integer.MIN_VALUE;
                                        int min5 = Integer.MAX_VALUE;
                                        int sum5 = 0;
                                        for (String value : values5) {
                                            if (Integer.parseInt(value) > max5) {
                                                max5 = Integer.parseInt(value);
                                            }
                                            if (Integer.parseInt(value) < min5) {
                                                min5 = Integer.parseInt(value);
                                            }
                                            sum5 += Integer.parseInt(value);
                                        }
                                        int[] stats10 = {sum5 / values5.size(), max5, min5};
                                        fragment.highPressureEntries.add(new Entry((float) i2, (float) stats10[0]));
                                    }
                                } else {
                                    fragment.thirdEntries.add(new Entry((float) i2, 0.0f));
                                }
                                if (lowData2.containsKey(day4)) {
                                    String str5 = lowData2.get(day4);
                                    if (str5 == null) {
                                        str5 = "";
                                    }
                                    if (TextUtils.isEmpty(str5)) {
                                        int[] stats11 = {0, 0, 0};
                                        fragment.lowPressureEntries.add(new Entry((float) i2, (float) stats11[0]));
                                    } else {
                                        String[] elements7 = {","};
                                        List<String> values6 = StringsKt.split(str5, elements7, false, 0);
                                        int max6 = Integer.MIN_VALUE;
                                        int min6 = Integer.MAX_VALUE;
                                        int sum6 = 0;
                                        for (String value : values6) {
                                            if (Integer.parseInt(value) > max6) {
                                                max6 = Integer.parseInt(value);
                                            }
                                            if (Integer.parseInt(value) < min6) {
                                                min6 = Integer.parseInt(value);
                                            }
                                            sum6 += Integer.parseInt(value);
                                        }
                                        int[] stats12 = {sum6 / values6.size(), max6, min6};
                                        fragment.lowPressureEntries.add(new Entry((float) i2, (float) stats12[0]));
                                    }
                                }
                            }
                            // offset2 and page2 follow the same mean-of-daily-means rule as the
                            // month view, and the size checks below leave the averages at zero
                            // when nothing was grouped.
                            int offset2 = 0;
                            int page2 = 0;
                            for (Map.Entry<String, String> entry : highData2.entrySet()) {
                                String data = entry.getValue();
                                if (TextUtils.isEmpty(data)) {
                                    int[] stats13 = {0, 0, 0};
                                    page2 += stats13[0];
                                } else {
                                    String[] elements8 = {","};
                                    List<String> values7 = StringsKt.split(data, elements8, false, 0);
                                    int max7 = Integer.MIN_VALUE;
                                    int min7 = Integer.MAX_VALUE;
                                    int sum7 = 0;
                                    for (String value : values7) {
                                        if (Integer.parseInt(value) > max7) {
                                            max7 = Integer.parseInt(value);
                                        }
                                        if (Integer.parseInt(value) < min7) {
                                            min7 = Integer.parseInt(value);
                                        }
                                        sum7 += Integer.parseInt(value);
                                    }
                                    int[] stats14 = {sum7 / values7.size(), max7, min7};
                                    page2 += stats14[0];
                                }
                            }
                            for (Map.Entry<String, String> entry : lowData2.entrySet()) {
                                String data = entry.getValue();
                                if (TextUtils.isEmpty(data)) {
                                    int[] stats15 = {0, 0, 0};
                                    offset2 += stats15[0];
                                } else {
                                    String[] elements9 = {","};
                                    List<String> values8 = StringsKt.split(data, elements9, false, 0);
                                    int max8 = Integer.MIN_VALUE;
                                    int min8 = Integer.MAX_VALUE;
                                    int sum8 = 0;
                                    for (String value : values8) {
                                        if (Integer.parseInt(value) > max8) {
                                            max8 = Integer.parseInt(value);
                                        }
                                        if (Integer.parseInt(value) < min8) {
                                            min8 = Integer.parseInt(value);
                                        }
                                        sum8 += Integer.parseInt(value);
                                    }
                                    int[] stats16 = {sum8 / values8.size(), max8, min8};
                                    offset2 += stats16[0];
                                }
                            }
                            if (highData2.size() > 0) {
                                fragment.pageIndex = page2 / highData2.size();
                            }
                            if (lowData2.size() > 0) {
                                fragment.pageOffset = offset2 / lowData2.size();
                            }
                        }
                    } else if (str.equals("day")) {
                        // key: minute of the day
                        HashMap<String, BloodPressureBean> dayData = new HashMap<>();
                        // A later record in the same minute replaces an earlier one, so each
                        // minute keeps only the last reading in list order; records with high
                        // pressure of zero or less are skipped.
                        for (BloodPressureData bloodPressureData3 : records) {
                            String day5 = new SimpleDateFormat("yyyy.MM.dd HH:mm:ss").format(new Date(bloodPressureData3.getCreate_time() * 1000));
                            // Characters 11 to 15 are the "HH:mm" part: "08:30" splits into 8 and
                            // 30, giving the index 8 * 60 + 30 = 510.
                            String substring3 = day5.substring(11, 16);
                            String[] elements10 = {":"};
                            List<String> parts = StringsKt.split(substring3, elements10, false, 0);
                            int index = (Integer.parseInt((String) parts.get(0)) * 60) + Integer.parseInt((String) parts.get(1));
                            if (bloodPressureData3.getHigh_pressure() > 0) {
                                dayData.put(String.valueOf(index), new BloodPressureBean(bloodPressureData3.getHigh_pressure(), bloodPressureData3.getLow_pressure()));
                            }
                        }
                        // Walks all 1440 minutes of a day; the key is formatted with an English
                        // locale, so its digits match those that String.valueOf wrote into the
                        // map.
                        for (int i3 = 0; i3 < 1440; i3++) {
                            Locale locale = Locale.ENGLISH;
                            String key = String.format(locale, "%d", Arrays.copyOf(new Object[]{Integer.valueOf(i3)}, 1));
                            if (dayData.containsKey(key)) {
                                BloodPressureBean bloodPressureBean = dayData.get(key);
                                if (bloodPressureBean != null) {
                                    float minute = i3;
                                    LogUtils.log("i=" + minute + ",value=" + bloodPressureBean);
                                    // Unlike the month and week views, x is the minute index from
                                    // 0 and y is the raw reading rather than an average, and high
                                    // and low points are always added together.
                                    fragment.highPressureEntries.add(new Entry(minute, (float) bloodPressureBean.getHighPressure()));
                                    fragment.lowPressureEntries.add(new Entry(minute, (float) bloodPressureBean.getLowPressure()));
                                }
                            } else {
                                // Minutes with no reading get a zero placeholder in thirdEntries.
                                fragment.thirdEntries.add(new Entry((float) i3, 0.0f));
                            }
                        }
                        // Here the averages are plain means over the kept minute readings, counted
                        // in pageCount2: 120 and 131 give 251 / 2 = 125.
                        int pageCount2 = 0;
                        int page3 = 0;
                        int offset3 = 0;
                        for (Map.Entry<String, BloodPressureBean> entry : dayData.entrySet()) {
                            page3 += entry.getValue().getHighPressure();
                            offset3 += entry.getValue().getLowPressure();
                            pageCount2++;
                        }
                        // With no readings both averages stay at zero rather than dividing by
                        // zero.
                        if (pageCount2 > 0) {
                            fragment.pageIndex = page3 / pageCount2;
                            fragment.pageOffset = offset3 / pageCount2;
                        }
                    }
                }
                // Reached after every branch, including a null or unknown dateType, so the chart
                // and the cards are refreshed from the lists and averages built in this pass.
                fragment.updateChart();
                ArrayList arrayList = new ArrayList();
                String string = fragment.getResources().getString(R.string.average_high_pressure);
                // The first card shows pageIndex as the average high pressure and the second shows
                // pageOffset as the average low pressure; both use the same icon.
                BloodPressureCommonEntity bloodPressureCommonEntity = new BloodPressureCommonEntity(R.drawable.blood_pressure_common, string, String.valueOf(fragment.pageIndex));
                String string2 = fragment.getResources().getString(R.string.average_low_pressure);
                arrayList.add(bloodPressureCommonEntity);
                arrayList.add(new BloodPressureCommonEntity(R.drawable.blood_pressure_common, string2, String.valueOf(fragment.pageOffset)));
                BaseQuickAdapter baseRecyclerAdapter = fragment.adapter;
                // setList replaces the adapter's data with these two cards.
                baseRecyclerAdapter.setList(arrayList);
                LogUtils.log("analysisData end");
                return;
            }
        }
    }

    /**
     * Binds the observer to one fragment and one branch; i becomes kind.
     */
    public ChartDataObserver(BloodPressureDimFragment bloodPressureDimFragment, int i) {
        this.kind = i;
        this.owner = bloodPressureDimFragment;
    }
}
