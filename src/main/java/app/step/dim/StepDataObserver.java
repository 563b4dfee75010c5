/*
 * Observes StepDimFragment data in two modes chosen by type: a new time range triggers
 * reloadStepData, and a loaded StepData list is turned into chart bars and a summary list. For a
 * list, it keeps the highest step value per calendar day (week, month) or per hour (day), then
 * walks every slot of the period so empty slots get zero bars, filling the fragment's entries,
 * items, totals and distance. It then calls updateChart and rebuilds stepItems for the adapter.
 * All results live in fragment fields, which are reset on each new list before being refilled.
 */
package app.step.dim;

import androidx.lifecycle.Observer;

import com.velraro.app.hwear.R;
import com.velraro.watch.model.StartEndTimeBean;
import com.velraro.watch.model.db.StepData;

import app.util.AppPrefs;

import steps.ActualStepInfo;
import steps.StepBottomMultipleEntity;
import steps.StepCommonMultipleEntity;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import kotlin.jvm.internal.Intrinsics;

public final class StepDataObserver implements Observer {
    // 0 reloads on a new time range, anything else renders the loaded step data
    public final int type;
    /**
     * Fragment whose fields are read and overwritten on every change; the Intrinsics checks fail
     * fast if it is null.
     */
    public final StepDimFragment fragment;

    public StepDataObserver(StepDimFragment stepDimFragment, int i) {
        this.type = i;
        this.fragment = stepDimFragment;
    }

    @Override
    public final void onChanged(Object obj) {
        int i = this.type;
        // Any nonzero type casts obj to a List of StepData and type 0 casts it to
        // StartEndTimeBean, so each instance must observe LiveData of the matching kind or the
        // cast throws ClassCastException.
        if (i != 0) {
            StepDimFragment this_with = this.fragment;
            List<StepData> list = (List) obj;
            Intrinsics.checkNotNullParameter(this_with, "this$0");
            Intrinsics.checkNotNullExpressionValue(list, "it");
            // Per-render state is reset first because the observer runs on every new list;
            // otherwise bars, items and totals from the previous period would pile onto the new
            // ones. startSteps then accumulates the total, endSteps counts slots at or over
            // targetSteps, and selectedIndex ends as the per-day average.
            this_with.entries.clear();
            this_with.startSteps = 0;
            this_with.endSteps = 0;
            this_with.selectedIndex = 0;
            this_with.averageValue = 0.0f;
            this_with.items.clear();
            String str = this_with.dateType;
            if (str != null) {
                // hash codes of "day", "week" and "month"
                int hashCode = str.hashCode();
                if (hashCode != 99228) {
                    if (hashCode != 3645428) {
                        if (hashCode == 104080000 && str.equals("month")) {
                            // highest step count per day, keyed by "yyyy.MM.dd"
                            HashMap hashMap = new HashMap();
                            for (StepData stepData : list) {
                                // create_time is in seconds; Date needs milliseconds, hence the
                                // factor of 1000.
                                long create_time = ((long) 1000) * stepData.getCreate_time();
                                SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy.MM.dd HH:mm:ss");
                                String format = simpleDateFormat.format(new Date(create_time));
                                Intrinsics.checkNotNullExpressionValue(format, "SimpleDateFormat(pattern).format(Date(timeStamp))");
                                // Characters 0 to 10 are the yyyy.MM.dd part, formatted in the
                                // default time zone, the same zone used for the slot keys below,
                                // so the two match.
                                String substring = format.substring(0, 10);
                                Intrinsics.checkNotNullExpressionValue(substring, "this as java.lang.String…ing(startIndex, endIndex)");
                                int step = stepData.getStep();
                                // Only the highest value seen for a day is kept, e.g. records of
                                // 300, 1200 and 800 on one day leave 1200; an equal value leaves
                                // the entry unchanged.
                                if (hashMap.containsKey(substring)) {
                                    Object obj2 = hashMap.get(substring);
                                    Intrinsics.checkNotNull(obj2);
                                    if (step > ((Number) obj2).intValue()) {
                                        hashMap.put(substring, step);
                                    }
                                } else {
                                    hashMap.put(substring, step);
                                }
                            }
                            // timeRange must already hold a value or checkNotNull throws; its
                            // start is in seconds and becomes milliseconds here.
                            Object value = this_with.timeRange.getValue();
                            Intrinsics.checkNotNull(value);
                            long startTime = (long) (((StartEndTimeBean) value).getStartTime() * 1000);
                            Date date = new Date(startTime);
                            Calendar instance = Calendar.getInstance();
                            instance.setTime(date);
                            // day 0 of the next month is the last day of this month
                            instance.set(instance.get(1), instance.get(2) + 1, 0);
                            // After the roll-back above, the day of month is the month's length,
                            // e.g. set(year, March, 0) resolves to the last day of February,
                            // giving 28 or 29.
                            int i5 = instance.get(5);
                            // One slot per day, numbered 1 to i5; each is the period start moved
                            // to midnight plus i6 minus 1 days, formatted like the map keys. Days
                            // without data still get a zero bar and a zero item, so the chart has
                            // exactly one bar per day of the month.
                            if (1 <= i5) {
                                int i6 = 1;
                                while (true) {
                                    int i9 = i6 - 1;
                                    Date date2 = new Date(startTime);
                                    Calendar instance2 = Calendar.getInstance();
                                    instance2.setTime(date2);
                                    instance2.set(11, 0);
                                    instance2.set(12, 0);
                                    instance2.set(13, 0);
                                    instance2.add(5, i9);
                                    long timeInMillis = instance2.getTimeInMillis();
                                    SimpleDateFormat simpleDateFormat2 = new SimpleDateFormat("yyyy.MM.dd");
                                    String format2 = simpleDateFormat2.format(new Date(timeInMillis));
                                    Intrinsics.checkNotNullExpressionValue(format2, "SimpleDateFormat(pattern).format(Date(timeStamp))");
                                    if (hashMap.containsKey(format2)) {
                                        Object obj3 = hashMap.get(format2);
                                        if (obj3 == null) {
                                            obj3 = 0;
                                        }
                                        int intValue = ((Number) obj3).intValue();
                                        this_with.startSteps += intValue;
                                        int i7 = this_with.targetSteps;
                                        // A day meets the goal when its steps equal or exceed
                                        // targetSteps, e.g. 8000 steps with a target of 8000
                                        // counts.
                                        if (intValue >= i7) {
                                            this_with.endSteps++;
                                        }
                                        // Each item carries the day number, that day's steps and
                                        // the target in force at render time.
                                        this_with.items.add(new ActualStepInfo(i6, intValue, i7));
                                        this_with.entries.add(new com.github.mikephil.charting.data.BarEntry((float) i6, (float) intValue));
                                    } else {
                                        this_with.items.add(new ActualStepInfo(i6, 0, this_with.targetSteps));
                                        this_with.entries.add(new com.github.mikephil.charting.data.BarEntry((float) i6, 0.0f));
                                    }
                                    if (i6 == i5) {
                                        break;
                                    }
                                    i6++;
                                }
                            }
                            int i12 = this_with.startSteps;
                            // distance in km, at about 0.7 m per step
                            this_with.averageValue = 0.70549995f * i12 / 1000.0f;
                            // Integer division by the month's length, including days with no data,
                            // e.g. 45000 steps in a 30-day month gives 1500; i5 is at least 28, so
                            // the divisor is never zero.
                            this_with.selectedIndex = i12 / i5;
                        }
                    } else if (str.equals("week")) {
                        HashMap hashMap2 = new HashMap();
                        for (StepData stepData2 : list) {
                            long create_time2 = stepData2.getCreate_time();
                            SimpleDateFormat simpleDateFormat3 = new SimpleDateFormat("yyyy.MM.dd HH:mm:ss");
                            String format3 = simpleDateFormat3.format(new Date(((long) 1000) * create_time2));
                            Intrinsics.checkNotNullExpressionValue(format3, "SimpleDateFormat(pattern).format(Date(timeStamp))");
                            String substring2 = format3.substring(0, 10);
                            Intrinsics.checkNotNullExpressionValue(substring2, "this as java.lang.String…ing(startIndex, endIndex)");
                            int step2 = stepData2.getStep();
                            if (hashMap2.containsKey(substring2)) {
                                Object obj4 = hashMap2.get(substring2);
                                Intrinsics.checkNotNull(obj4);
                                if (step2 > ((Number) obj4).intValue()) {
                                    hashMap2.put(substring2, step2);
                                }
                            } else {
                                hashMap2.put(substring2, step2);
                            }
                        }
                        Object value2 = this_with.timeRange.getValue();
                        Intrinsics.checkNotNull(value2);
                        // Always seven slots, numbered 1 to 7, for the range start's midnight plus
                        // 0 to 6 days.
                        for (int i13 = 1; i13 < 8; i13++) {
                            Date date3 = new Date(((long) 1000) * ((StartEndTimeBean) value2).getStartTime());
                            Calendar instance3 = Calendar.getInstance();
                            instance3.setTime(date3);
                            instance3.set(11, 0);
                            instance3.set(12, 0);
                            instance3.set(13, 0);
                            instance3.add(5, i13 - 1);
                            long timeInMillis2 = instance3.getTimeInMillis();
                            SimpleDateFormat simpleDateFormat4 = new SimpleDateFormat("yyyy.MM.dd");
                            String format4 = simpleDateFormat4.format(new Date(timeInMillis2));
                            Intrinsics.checkNotNullExpressionValue(format4, "SimpleDateFormat(pattern).format(Date(timeStamp))");
                            if (hashMap2.containsKey(format4)) {
                                Object obj5 = hashMap2.get(format4);
                                if (obj5 == null) {
                                    obj5 = 0;
                                }
                                int intValue2 = ((Number) obj5).intValue();
                                this_with.startSteps += intValue2;
                                int i14 = this_with.targetSteps;
                                if (intValue2 >= i14) {
                                    this_with.endSteps++;
                                }
                                this_with.items.add(new ActualStepInfo(i13, intValue2, i14));
                                this_with.entries.add(new com.github.mikephil.charting.data.BarEntry((float) i13, (float) intValue2));
                            } else {
                                this_with.items.add(new ActualStepInfo(i13, 0, this_with.targetSteps));
                                this_with.entries.add(new com.github.mikephil.charting.data.BarEntry((float) i13, 0.0f));
                            }
                        }
                        int i15 = this_with.startSteps;
                        this_with.averageValue = 0.70549995f * i15 / 1000.0f;
                        // Average over all seven days regardless of how many have data, e.g. 14000
                        // steps gives 2000.
                        this_with.selectedIndex = i15 / 7;
                    }
                } else if (str.equals("day")) {
                    // highest step count per hour, keyed by "HH"
                    HashMap hashMap3 = new HashMap();
                    for (StepData stepData3 : list) {
                        long create_time3 = stepData3.getCreate_time();
                        SimpleDateFormat simpleDateFormat5 = new SimpleDateFormat("yyyy.MM.dd HH:mm:ss");
                        String format5 = simpleDateFormat5.format(new Date(((long) 1000) * create_time3));
                        Intrinsics.checkNotNullExpressionValue(format5, "SimpleDateFormat(pattern).format(Date(timeStamp))");
                        // Characters 11 to 13 of the formatted timestamp are the two-digit hour.
                        String substring3 = format5.substring(11, 13);
                        Intrinsics.checkNotNullExpressionValue(substring3, "this as java.lang.String…ing(startIndex, endIndex)");
                        int step3 = stepData3.getStep();
                        if (hashMap3.containsKey(substring3)) {
                            Object obj6 = hashMap3.get(substring3);
                            Intrinsics.checkNotNull(obj6);
                            if (step3 > ((Number) obj6).intValue()) {
                                hashMap3.put(substring3, step3);
                            }
                        } else {
                            hashMap3.put(substring3, step3);
                        }
                    }
                    // Hours are rendered as zero-padded two-digit strings with Locale.ENGLISH so
                    // they match the HH keys, e.g. 7 becomes "07"; the bar's x value is the hour
                    // number. Only the total and the chart bars are filled in this mode, so items,
                    // endSteps and selectedIndex stay zero.
                    for (int i16 = 0; i16 < 25; i16++) {
                        String format6 = String.format(Locale.ENGLISH, "%02d", Arrays.copyOf(new Object[]{Integer.valueOf(i16)}, 1));
                        Intrinsics.checkNotNullExpressionValue(format6, "format(locale, format, *args)");
                        if (hashMap3.containsKey(format6)) {
                            Object obj7 = hashMap3.get(format6);
                            if (obj7 == null) {
                                obj7 = 0;
                            }
                            int intValue3 = ((Number) obj7).intValue();
                            this_with.startSteps += intValue3;
                            this_with.entries.add(new com.github.mikephil.charting.data.BarEntry((float) i16, (float) intValue3));
                        } else {
                            this_with.entries.add(new com.github.mikephil.charting.data.BarEntry((float) i16, 0.0f));
                        }
                    }
                    this_with.averageValue = 0.70549995f * this_with.startSteps / 1000.0f;
                }
            }
            // The chart is refreshed only after entries are complete; stepItems is then rebuilt
            // from scratch.
            this_with.updateChart();
            this_with.stepItems.clear();
            String string = this_with.getResources().getString(R.string.total_step);
            Intrinsics.checkNotNullExpressionValue(string, "resources.getString(R.string.total_step)");
            // The total entry is added first for every dateType; when dateType is null or
            // unrecognised it is the only entry.
            StepCommonMultipleEntity stepCommonMultipleEntity = new StepCommonMultipleEntity(R.drawable.total_step, string, String.valueOf(this_with.startSteps));
            this_with.stepItems.add(stepCommonMultipleEntity);
            String string2 = this_with.getResources().getString(R.string.total_distance3);
            Intrinsics.checkNotNullExpressionValue(string2, "resources.getString(R.string.total_distance3)");
            AppPrefs appPrefs = AppPrefs.INSTANCE;
            String str2 = appPrefs.getMetricEnglishUnit2() == 1 ? string2 + "(mi)" : string2 + "(km)";
            // averageValue holds kilometres; scaling back to metres and casting to int drops the
            // fraction, e.g. 2000 steps give about 1.411 km, roughly 1411 m as a whole number.
            int i17 = (int) (this_with.averageValue * ((float) 1000));
            DecimalFormat decimalFormat = new DecimalFormat("0.00");
            DecimalFormatSymbols decimalFormatSymbols = new DecimalFormatSymbols();
            decimalFormatSymbols.setDecimalSeparator('.');
            decimalFormat.setDecimalFormatSymbols(decimalFormatSymbols);
            // Imperial mode converts with 0.6213712 miles per km before dividing by 1000; the 0.00
            // pattern with '.' forced as separator gives two decimals regardless of locale, e.g.
            // roughly 1411 m shows as 1.41 km or 0.88 mi.
            StepCommonMultipleEntity stepCommonMultipleEntity2 = new StepCommonMultipleEntity(R.drawable.total_distance, str2, decimalFormat.format(Float.valueOf((float) (appPrefs.getMetricEnglishUnit2() == 1 ? (double) i17 * 0.6213712d : (double) i17)).floatValue() / 1000.0));
            String str3 = this_with.dateType;
            if (str3 != null) {
                int hashCode2 = str3.hashCode();
                if (hashCode2 != 99228) {
                    // True for week or month: both show total, average, distance and then the
                    // bottom entity built from endSteps and the per-day items, in that order.
                    if (hashCode2 != 3645428 ? hashCode2 == 104080000 && str3.equals("month") : str3.equals("week")) {
                        String string3 = this_with.getResources().getString(R.string.average_step);
                        Intrinsics.checkNotNullExpressionValue(string3, "resources.getString(R.string.average_step)");
                        StepCommonMultipleEntity stepCommonMultipleEntity3 = new StepCommonMultipleEntity(R.drawable.average_step, string3, String.valueOf(this_with.selectedIndex));
                        StepBottomMultipleEntity stepBottomMultipleEntity = new StepBottomMultipleEntity(this_with.endSteps, this_with.items);
                        this_with.stepItems.add(stepCommonMultipleEntity3);
                        this_with.stepItems.add(stepCommonMultipleEntity2);
                        this_with.stepItems.add(stepBottomMultipleEntity);
                    }
                } else if (str3.equals("day")) {
                    int i18 = this_with.startSteps;
                    int i19 = this_with.targetSteps;
                    // Steps left to the goal, floored at zero, e.g. target 8000 and total 5200
                    // give 2800, while total 9000 gives 0. The day list is total, distance,
                    // remaining.
                    int i20 = i18 >= i19 ? 0 : i19 - i18;
                    String string4 = this_with.getResources().getString(R.string.rest_step);
                    Intrinsics.checkNotNullExpressionValue(string4, "resources.getString(R.string.rest_step)");
                    StepCommonMultipleEntity stepCommonMultipleEntity4 = new StepCommonMultipleEntity(R.drawable.rest_step, string4, String.valueOf(i20));
                    this_with.stepItems.add(stepCommonMultipleEntity2);
                    this_with.stepItems.add(stepCommonMultipleEntity4);
                }
            }
            // The adapter receives the list only after all entries for the period are in place.
            this_with.getAdapter().setList(this_with.stepItems);
            return;
        }
        StepDimFragment this_with2 = this.fragment;
        StartEndTimeBean startEndTimeBean = (StartEndTimeBean) obj;
        Intrinsics.checkNotNullParameter(this_with2, "this$0");
        // The bean's contents are not read here; reloadStepData is called on every new range.
        this_with2.reloadStepData();
    }
}
