/*
 * Responds to androidx Observer callbacks for a sleep fragment: kind 0 only asks the fragment to
 * reload, and any other kind takes a list of SleepData records and rebuilds the fragment's charts
 * and summary. The fragment's dateType picks the view. "month" and "week" put daily records onto a
 * stacked bar chart and average the stage minutes over the days that have data. "day" turns the
 * first record's JSON detail list into stage segments on the line chart, plus an efficiency and a
 * score. The results go into the fragment's deep, light, REM, wakeup and total fields, which then
 * feed five stat rows in the adapter unless the day view returns early.
 */
package app.sleep;

import android.widget.TextView;

import androidx.lifecycle.Observer;

import com.velraro.app.hwear.R;
import com.velraro.watch.model.SleepDetailData;
import com.velraro.watch.model.StartEndTimeBean;
import com.velraro.watch.model.db.SleepData;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.data.LineData;
import app.media.MathFunction;
import com.google.gson.Gson;
import stats.StatItem;
import app.util.LogUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

public final class SleepObserver implements Observer {
    /**
     * Chooses the behaviour of onChanged: 0 triggers a reload and ignores the value, and any other
     * number treats the value as a list of SleepData to render.
     */
    public final int kind;
    /**
     * Fragment whose binding, time range, totals and adapter are read and overwritten on each
     * change.
     */
    public final SleepDimFragment fragment;

    public SleepObserver(SleepDimFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        // The same class serves both kinds of observer, so the observed value is only cast to a
        // List in the default branch.
        switch (this.kind) {
            case 0: {
                SleepDimFragment sleepDimFragment = this.fragment;
                MathFunction.requireNonNullParam(sleepDimFragment, "this$0");
                // The changed value is not used here; the fragment fetches its data itself.
                sleepDimFragment.loadSleepData();
                return;
            }
            default: {
                SleepDimFragment sleepDimFragment = this.fragment;
                // An unchecked cast: each branch below further casts the elements to SleepData.
                List analysisData = (List) obj;
                MathFunction.requireNonNullParam(sleepDimFragment, "this$0");
                MathFunction.requireNonNullWithMessage(analysisData, "it");
                LogUtils.log("analysisData size=" + analysisData.size());
                // Everything is reset before rebuilding, so an unknown or null dateType still
                // leaves empty charts, placeholder texts and zero totals.
                sleepDimFragment.entries.clear();
                sleepDimFragment.deepSleepTime = 0;
                sleepDimFragment.lightSleepTime = 0;
                sleepDimFragment.wakeupTime = 0;
                sleepDimFragment.totalSleepTime = 0;
                sleepDimFragment.remSleepTime = 0;
                sleepDimFragment.getBinding().tvSelectedDate.setText("");
                sleepDimFragment.getBinding().tvSelectedValue.setText("--");
                sleepDimFragment.getBinding().tvSleepEfficiency.setText("--");
                sleepDimFragment.getBinding().tvSleepScore.setText("--");
                sleepDimFragment.getBinding().lineChart.clearChart();
                sleepDimFragment.getBinding().barChart.clearChart();
                String str = sleepDimFragment.dateType;
                if (str != null) {
                    // Each hash test is paired with an equals check, so only the exact strings
                    // "month", "week" and "day" enter a branch.
                    int hashCode = str.hashCode();
                    if (hashCode != 99228) {
                        if (hashCode != 3645428) {
                            if (hashCode == 104080000 && str.equals("month")) {
                                // Per-day maps keyed by a "yyyy.MM.dd" string in the default time
                                // zone. If two records fall on the same day, the later one in the
                                // list overwrites the earlier one.
                                HashMap<String, Integer> lightByDay = new HashMap<>();
                                HashMap<String, Integer> deepByDay = new HashMap<>();
                                HashMap<String, Integer> remByDay = new HashMap<>();
                                HashMap<String, Integer> wakeupByDay = new HashMap<>();
                                HashMap<String, Integer> asleepByDay = new HashMap<>();
                                for (SleepData sleepData : (List<SleepData>) analysisData) {
                                    // statistic_time is in epoch seconds, so it is scaled to
                                    // milliseconds before formatting.
                                    long statisticTime = 1000 * sleepData.getStatistic_time();
                                    String format = new SimpleDateFormat("yyyy.MM.dd").format(new Date(statisticTime));
                                    MathFunction.requireNonNullWithMessage(format, "sdf.format(Date(time))");
                                    lightByDay.put(format, sleepData.getLight_sleep_times());
                                    deepByDay.put(format, sleepData.getDeep_sleep_times());
                                    // REM is not stored, so it is what remains of total_times
                                    // after light, deep and wakeup minutes. For example, 420
                                    // total, 210 light, 84 deep and 21 wakeup give 105 REM.
                                    remByDay.put(format, sleepData.getTotal_times() - sleepData.getLight_sleep_times() - sleepData.getDeep_sleep_times() - sleepData.getWakeup_times());
                                    wakeupByDay.put(format, sleepData.getWakeup_times());
                                    // Time asleep excludes wakeup minutes, so 420 total with 21
                                    // wakeup counts as 399.
                                    asleepByDay.put(format, sleepData.getTotal_times() - sleepData.getWakeup_times());
                                }
                                // The selected range must already be set. Its start is in epoch
                                // seconds and is scaled to milliseconds here.
                                Object timeRangeValue = sleepDimFragment.timeRange.getValue();
                                MathFunction.requireNotNull(timeRangeValue);
                                long startTime = ((StartEndTimeBean) timeRangeValue).getStartTime() * 1000;
                                Date date = new Date(startTime);
                                Calendar instance = Calendar.getInstance();
                                instance.setTime(date);
                                // Calendar field 1 is YEAR and field 2 is the zero-based MONTH, so
                                // adding one gives the zero-based index of the following month.
                                int year = instance.get(1);
                                int nextMonth = instance.get(2) + 1;
                                int daysCounted = 0;
                                // Day 0 of the next month is the last day of this month.
                                instance.set(year, nextMonth, 0);
                                // Field 5 is DAY_OF_MONTH, so a 30-day month yields 30 and the
                                // loop below makes 30 bar entries with x from 1 to 30.
                                int daysInMonth = instance.get(5);
                                if (1 <= daysInMonth) {
                                    int day = 1;
                                    while (true) {
                                        // A fresh calendar per day starts from the range start
                                        // with hour (11), minute (12) and second (13) cleared,
                                        // then adds day - 1 days. Adding days lets Calendar roll
                                        // over month ends.
                                        Date dayDate = new Date(startTime);
                                        Calendar dayCalendar = Calendar.getInstance();
                                        dayCalendar.setTime(dayDate);
                                        dayCalendar.set(11, 0);
                                        dayCalendar.set(12, 0);
                                        dayCalendar.set(13, 0);
                                        dayCalendar.add(5, day - 1);
                                        long timeInMillis = dayCalendar.getTimeInMillis();
                                        String dayKey = new SimpleDateFormat("yyyy.MM.dd").format(new Date(timeInMillis));
                                        MathFunction.requireNonNullWithMessage(dayKey, "SimpleDateFormat(pattern).format(Date(timeStamp))");
                                        // The light map serves as the presence test for a day,
                                        // because every record writes all five maps under the same
                                        // key.
                                        if (lightByDay.containsKey(dayKey)) {
                                            Integer deep = deepByDay.get(dayKey);
                                            Integer light = lightByDay.get(dayKey);
                                            Integer rem = remByDay.get(dayKey);
                                            Integer wakeup = wakeupByDay.get(dayKey);
                                            Integer asleep = asleepByDay.get(dayKey);
                                            float[] values = new float[4];
                                            MathFunction.requireNotNull(deep);
                                            values[0] = deep.intValue();
                                            MathFunction.requireNotNull(light);
                                            values[1] = light.intValue();
                                            MathFunction.requireNotNull(rem);
                                            values[2] = rem.intValue();
                                            MathFunction.requireNotNull(wakeup);
                                            values[3] = wakeup.intValue();
                                            // Stacked bar segments are always in the order deep,
                                            // light, REM, wakeup, and the same order is used for
                                            // the week view.
                                            sleepDimFragment.entries.add(new BarEntry(day, values));
                                            LogUtils.log("week dayDeepSleepTime = " + deep + ",dayLightSleepTime=" + light
                                                    + ",dayWakeupTime=" + wakeup + ",dayRapidEyeMovementTime=" + rem);
                                            // Only days with a record are counted, so empty days
                                            // show as zero bars without lowering the averages.
                                            daysCounted++;
                                            sleepDimFragment.deepSleepTime += deep.intValue();
                                            sleepDimFragment.lightSleepTime += light.intValue();
                                            sleepDimFragment.remSleepTime += rem.intValue();
                                            sleepDimFragment.wakeupTime += wakeup.intValue();
                                            MathFunction.requireNotNull(asleep);
                                            sleepDimFragment.totalSleepTime += asleep.intValue();
                                        } else {
                                            // Days without a record still get an all-zero bar, so
                                            // x positions stay one per day.
                                            sleepDimFragment.entries.add(new BarEntry(day, new float[]{0.0f, 0.0f, 0.0f, 0.0f}));
                                        }
                                        // Stops after daysInMonth entries. The counter is compared
                                        // before incrementing, so the last day is included.
                                        if (day == daysInMonth) {
                                            break;
                                        }
                                        day++;
                                    }
                                }
                                // The chart is drawn from entries before the sums are averaged.
                                // The averaged fields only feed the stat rows further down.
                                sleepDimFragment.updateBarChart();
                                // Integer division truncates. For example, deep minutes of 100,
                                // 110 and 121 over 3 days give 331 / 3 = 110. With no data days
                                // the sums stay zero and no division happens.
                                if (daysCounted > 0) {
                                    sleepDimFragment.lightSleepTime /= daysCounted;
                                    sleepDimFragment.deepSleepTime /= daysCounted;
                                    sleepDimFragment.remSleepTime /= daysCounted;
                                    sleepDimFragment.wakeupTime /= daysCounted;
                                    sleepDimFragment.totalSleepTime /= daysCounted;
                                }
                            }
                        } else if (str.equals("week")) {
                            HashMap<String, Integer> lightByDay = new HashMap<>();
                            HashMap<String, Integer> deepByDay = new HashMap<>();
                            HashMap<String, Integer> wakeupByDay = new HashMap<>();
                            HashMap<String, Integer> asleepByDay = new HashMap<>();
                            HashMap<String, Integer> remByDay = new HashMap<>();
                            Object timeRangeValue = sleepDimFragment.timeRange.getValue();
                            MathFunction.requireNotNull(timeRangeValue);
                            // Unlike the month branch, the start stays in seconds here and is
                            // scaled to milliseconds where each day is built.
                            long startTime = ((StartEndTimeBean) timeRangeValue).getStartTime();
                            for (SleepData sleepData : (List<SleepData>) analysisData) {
                                long statisticTime = sleepData.getStatistic_time();
                                String format = new SimpleDateFormat("yyyy.MM.dd").format(new Date(1000 * statisticTime));
                                MathFunction.requireNonNullWithMessage(format, "sdf.format(Date(time))");
                                lightByDay.put(format, sleepData.getLight_sleep_times());
                                deepByDay.put(format, sleepData.getDeep_sleep_times());
                                wakeupByDay.put(format, sleepData.getWakeup_times());
                                asleepByDay.put(format, sleepData.getTotal_times() - sleepData.getWakeup_times());
                                remByDay.put(format, sleepData.getTotal_times() - sleepData.getLight_sleep_times() - sleepData.getDeep_sleep_times() - sleepData.getWakeup_times());
                            }
                            int daysCounted = 0;
                            int day = 1;
                            // Always seven days, x from 1 to 7, starting at the range start's
                            // local midnight.
                            while (day < 8) {
                                Date dayDate = new Date(1000 * startTime);
                                Calendar dayCalendar = Calendar.getInstance();
                                dayCalendar.setTime(dayDate);
                                dayCalendar.set(11, 0);
                                dayCalendar.set(12, 0);
                                dayCalendar.set(13, 0);
                                dayCalendar.add(5, day - 1);
                                long timeInMillis = dayCalendar.getTimeInMillis();
                                String dayKey = new SimpleDateFormat("yyyy.MM.dd").format(new Date(timeInMillis));
                                MathFunction.requireNonNullWithMessage(dayKey, "SimpleDateFormat(pattern).format(Date(timeStamp))");
                                // The same lookup, bar building and summing as the month view,
                                // over the fixed seven-day span.
                                if (lightByDay.containsKey(dayKey)) {
                                    Integer deep = deepByDay.get(dayKey);
                                    Integer light = lightByDay.get(dayKey);
                                    Integer wakeup = wakeupByDay.get(dayKey);
                                    Integer rem = remByDay.get(dayKey);
                                    Integer asleep = asleepByDay.get(dayKey);
                                    float[] values = new float[4];
                                    MathFunction.requireNotNull(deep);
                                    values[0] = deep.intValue();
                                    MathFunction.requireNotNull(light);
                                    values[1] = light.intValue();
                                    MathFunction.requireNotNull(rem);
                                    values[2] = rem.intValue();
                                    MathFunction.requireNotNull(wakeup);
                                    values[3] = wakeup.intValue();
                                    sleepDimFragment.entries.add(new BarEntry(day, values));
                                    LogUtils.log("week dayDeepSleepTime = " + deep + ",dayLightSleepTime=" + light
                                            + ",dayWakeupTime=" + wakeup + ",dayRapidEyeMovementTime=" + rem);
                                    daysCounted++;
                                    sleepDimFragment.deepSleepTime += deep.intValue();
                                    sleepDimFragment.lightSleepTime += light.intValue();
                                    sleepDimFragment.wakeupTime += wakeup.intValue();
                                    sleepDimFragment.remSleepTime += rem.intValue();
                                    MathFunction.requireNotNull(asleep);
                                    sleepDimFragment.totalSleepTime += asleep.intValue();
                                } else {
                                    sleepDimFragment.entries.add(new BarEntry(day, new float[]{0.0f, 0.0f, 0.0f, 0.0f}));
                                }
                                day++;
                            }
                            // Averaging after the chart update keeps the bars at daily values
                            // while the stat rows show per-day averages.
                            sleepDimFragment.updateBarChart();
                            if (daysCounted > 0) {
                                sleepDimFragment.lightSleepTime /= daysCounted;
                                sleepDimFragment.deepSleepTime /= daysCounted;
                                sleepDimFragment.remSleepTime /= daysCounted;
                                sleepDimFragment.wakeupTime /= daysCounted;
                                sleepDimFragment.totalSleepTime /= daysCounted;
                            }
                        }
                    } else if (str.equals("day")) {
                        // The line chart gets one data set per sleep segment plus the baseline. If
                        // the detail list is missing, the method returns before any of them reach
                        // the chart.
                        ArrayList dataSets = new ArrayList();
                        // Invisible baseline spanning the whole x axis (840 minutes).
                        ArrayList<Entry> baseline = new ArrayList<>();
                        // The 0 to 840 span matches the shifted minute axis below, covering 20:00
                        // to 10:00 the next morning.
                        baseline.add(new BarEntry(0.0f, 0.0f));
                        baseline.add(new BarEntry(840.0f, 0.0f));
                        LineDataSet baselineSeries = new LineDataSet(baseline, "");
                        baselineSeries.drawValues = false;
                        baselineSeries.drawCircles = false;
                        baselineSeries.drawIcons = false;
                        // A colour int of 0 has zero alpha, so the baseline fixes the x range
                        // without being visible.
                        baselineSeries.setColor(0);
                        baselineSeries.setFillColor(0);
                        baselineSeries.highlightEnabled = false;
                        dataSets.add(baselineSeries);
                        // With no records only the invisible baseline is drawn and all totals stay
                        // zero.
                        if (!analysisData.isEmpty()) {
                            // Only the first record is used, so the caller is expected to deliver
                            // the selected night first.
                            SleepData sleepData = (SleepData) analysisData.get(0);
                            // The detail list is stored as a JSON string on the record, and Gson
                            // parses it with the type from SleepDetailListType.
                            ArrayList<SleepDetailData> sleepDetailList = (ArrayList<SleepDetailData>) new Gson().fromJson(sleepData.getSleep_detail_list(), new SleepDetailListType().getType());
                            // Returning here skips the line chart update and the stat rows,
                            // leaving the reset placeholders and an adapter list that was not
                            // refreshed.
                            if (sleepDetailList == null) {
                                LogUtils.log("analysisData-->sleepDetailList = null, return");
                                return;
                            }
                            if (!sleepDetailList.isEmpty()) {
                                // The first segment's start and the last segment's end give the
                                // bedtime and wake time, so the list is read as if ordered by
                                // time.
                                String sleepStart = formatMinutes(toMinutes(sleepDetailList.get(0).getStart_time()));
                                String sleepEnd = formatMinutes(toMinutes(sleepDetailList.get(sleepDetailList.size() - 1).getEnd_time()));
                                sleepDimFragment.getBinding().tvStartSleepTime.setText(sleepDimFragment.getResources().getString(R.string.start_sleep_time, sleepStart));
                                sleepDimFragment.getBinding().tvWakeupTime.setText(sleepDimFragment.getResources().getString(R.string.start_wakeup_time, sleepEnd));
                            }
                            // Here the fields hold a single night's minutes rather than averages.
                            // REM is derived from time asleep, which already excludes wakeup.
                            sleepDimFragment.totalSleepTime = sleepData.getTotal_times() - sleepData.getWakeup_times();
                            sleepDimFragment.deepSleepTime = sleepData.getDeep_sleep_times();
                            sleepDimFragment.wakeupTime = sleepData.getWakeup_times();
                            int lightSleepTimes = sleepData.getLight_sleep_times();
                            sleepDimFragment.lightSleepTime = lightSleepTimes;
                            sleepDimFragment.remSleepTime = sleepDimFragment.totalSleepTime - sleepDimFragment.deepSleepTime - lightSleepTimes;
                            TextView efficiencyView = sleepDimFragment.getBinding().tvSleepEfficiency;
                            // Efficiency is the share of the total that was not awake. For
                            // example, 420 total and 21 wakeup give 95.0. A zero total makes the
                            // division NaN.
                            double efficiency = (double) (sleepData.getTotal_times() - sleepData.getWakeup_times()) / sleepData.getTotal_times() * 100;
                            // Without an explicit locale, String.format uses the device's default
                            // locale for the decimal separator.
                            String efficiencyText = String.format("%.1f", Arrays.copyOf(new Object[]{efficiency}, 1));
                            MathFunction.requireNonNullWithMessage(efficiencyText, "format(format, *args)");
                            efficiencyView.setText(efficiencyText);
                            TextView scoreView = sleepDimFragment.getBinding().tvSleepScore;
                            int totalTimes = sleepData.getTotal_times();
                            int lightTimes = sleepData.getLight_sleep_times();
                            int deepTimes = sleepData.getDeep_sleep_times();
                            int remTimes = sleepDimFragment.remSleepTime;
                            int wakeupTimes = sleepData.getWakeup_times();
                            // All stage ratios below are fractions of the full total including
                            // wakeup minutes.
                            double totalMinutes = totalTimes;
                            // Duration factor: share of eight hours, clamped to 12.5..100.
                            double durationFactor = Math.max(12.5, Math.min(100.0, totalMinutes / 480.0 * 100.0));
                            // For example, 210 light, 84 deep, 105 REM and 21 wakeup minutes out
                            // of 420 give ratios 0.5, 0.2, 0.25 and 0.05.
                            double lightRatio = lightTimes / totalMinutes;
                            double deepRatio = deepTimes / totalMinutes;
                            double remRatio = remTimes / totalMinutes;
                            double wakeupRatio = wakeupTimes / totalMinutes;
                            // Light sleep outside 40..60% of the night costs points.
                            double penalty;
                            // Each point of ratio outside the band costs half a point of penalty.
                            // For example, a light ratio of 0.7 adds (0.7 - 0.6) / 2 * 100 = 5.
                            if (lightRatio > 0.6) {
                                penalty = (lightRatio - 0.6) / 2 * 100 + 0.0;
                            } else if (!(lightRatio < 0.4)) {
                                penalty = 0.0;
                            } else {
                                penalty = (0.4 - lightRatio) / 2 * 100 + 0.0;
                            }
                            // Deep sleep segments of 8 to 16 minutes add a small bonus.
                            double deepBonus = 0.0;
                            // The bonus uses minute-of-day differences, so a deep segment crossing
                            // midnight gives a negative duration and adds nothing.
                            for (SleepDetailData sleepDetailData : sleepDetailList) {
                                if (sleepDetailData.getSleep_type() == 1) {
                                    double duration = toMinutes(sleepDetailData.getEnd_time()) - toMinutes(sleepDetailData.getStart_time());
                                    if (duration >= 8.0 && duration <= 16.0) {
                                        // Each qualifying segment adds a tenth of its share of the
                                        // night, in percent. For example, a 12-minute segment in
                                        // 420 minutes adds 12 / 420 * 10, about 0.286.
                                        deepBonus = duration / totalMinutes * 0.1 * 100 + deepBonus;
                                    }
                                }
                            }
                            // REM sleep outside 20..40% of the night costs points.
                            if (remRatio < 0.2) {
                                // For example, a REM ratio of 0.1 adds (0.2 - 0.1) / 2 * 100 = 5
                                // to the penalty.
                                penalty += (0.2 - remRatio) / 2 * 100;
                            } else if (remRatio > 0.4) {
                                penalty = (remRatio - 0.4) * 100 / 2 + penalty;
                            }
                            // Score = max(0, bonus/100 + deep + light + rem - wakeup - (wakeup*100
                            // + penalty)/100) * durationFactor. With ratios 0.2, 0.5, 0.25 and
                            // 0.05, no penalty and the 12-minute bonus: 0.002857 + 0.95 - 0.05 -
                            // 0.05 = 0.852857, times 87.5 is 74.625, shown as "74.6".
                            double score = Math.max(0.0, deepBonus / 100 + (deepRatio + lightRatio + remRatio - wakeupRatio - (wakeupRatio * 100 + penalty) / 100)) * durationFactor;
                            // The score is printed with one decimal in the default locale, like
                            // the efficiency.
                            String scoreText = String.format("%.1f", Arrays.copyOf(new Object[]{Double.valueOf(score)}, 1));
                            MathFunction.requireNonNullWithMessage(scoreText, "format(format, *args)");
                            scoreView.setText(scoreText);
                            // Second pass over the segments: each one becomes a flat horizontal
                            // line at the y level of its stage.
                            for (SleepDetailData sleepDetailData : sleepDetailList) {
                                int sleepType = sleepDetailData.getSleep_type();
                                String startText = formatMinutes(toMinutes(sleepDetailData.getStart_time()));
                                String endText = formatMinutes(toMinutes(sleepDetailData.getEnd_time()));
                                // Raw minutes of the day, 0 to 1439, before the shift to the
                                // 20:00-based axis.
                                int startMin = toMinutes(sleepDetailData.getStart_time());
                                int endMin = toMinutes(sleepDetailData.getEnd_time());
                                // Shift minutes of the day so the x axis starts at 20:00 (minute 1200).
                                if (startMin >= 1200) {
                                    // For example, 22:30 is minute 1350 and maps to 150, and 06:15
                                    // is minute 375 and maps to 615.
                                    startMin -= 1200;
                                } else {
                                    startMin += 240;
                                }
                                if (endMin >= 1200) {
                                    endMin -= 1200;
                                } else {
                                    endMin += 240;
                                }
                                // The log shows both the clock times and the shifted minutes, so
                                // axis placement can be checked against the raw data.
                                LogUtils.log("sleepType=" + sleepType + ",startTime=" + startText + ",endTime=" + endText
                                        + ", startMin=" + startMin + ",endMin=" + endMin);
                                int segmentType = sleepDetailData.getSleep_type();
                                // Type 0 is drawn at lightSleepLevel, 1 at deepSleepLevel, 2 at
                                // awakeSleepLevel and 3 at remSleepLevel, and other types add no
                                // series. Each segment is its own two-point series, so segments
                                // are not joined to one another.
                                if (segmentType != 0) {
                                    if (segmentType != 1) {
                                        if (segmentType != 2) {
                                            if (segmentType == 3) {
                                                ArrayList<Entry> remEntries = new ArrayList<>();
                                                remEntries.add(new BarEntry(startMin, sleepDimFragment.remSleepLevel));
                                                remEntries.add(new BarEntry(endMin, sleepDimFragment.remSleepLevel));
                                                LineDataSet remSeries = new LineDataSet(remEntries, "");
                                                remSeries.drawValues = false;
                                                remSeries.drawCircles = false;
                                                remSeries.drawIcons = false;
                                                // Every stage series shares the fragment's lineWidth
                                                // and differs only in y level and colour resource.
                                                remSeries.setLineWidth(sleepDimFragment.lineWidth);
                                                remSeries.setColor(sleepDimFragment.getResources().getColor(R.color.color_rapid_eye_movement_sleep));
                                                remSeries.setFillColor(sleepDimFragment.getResources().getColor(R.color.color_rapid_eye_movement_sleep));
                                                dataSets.add(remSeries);
                                            }
                                        } else {
                                            // Wakeup segments are drawn at the fragment's
                                            // awakeSleepLevel in the wakeup colour.
                                            ArrayList<Entry> wakeupEntries = new ArrayList<>();
                                            wakeupEntries.add(new BarEntry(startMin, sleepDimFragment.awakeSleepLevel));
                                            wakeupEntries.add(new BarEntry(endMin, sleepDimFragment.awakeSleepLevel));
                                            LineDataSet wakeupSeries = new LineDataSet(wakeupEntries, "");
                                            wakeupSeries.drawValues = false;
                                            wakeupSeries.drawCircles = false;
                                            wakeupSeries.drawIcons = false;
                                            wakeupSeries.setLineWidth(sleepDimFragment.lineWidth);
                                            wakeupSeries.setColor(sleepDimFragment.getResources().getColor(R.color.color_wakeup_sleep));
                                            wakeupSeries.setFillColor(sleepDimFragment.getResources().getColor(R.color.color_wakeup_sleep));
                                            dataSets.add(wakeupSeries);
                                        }
                                    } else {
                                        // Deep segments use deepSleepLevel, the same stage code 1
                                        // that earns the deep bonus above.
                                        ArrayList<Entry> deepEntries = new ArrayList<>();
                                        deepEntries.add(new BarEntry(startMin, sleepDimFragment.deepSleepLevel));
                                        deepEntries.add(new BarEntry(endMin, sleepDimFragment.deepSleepLevel));
                                        LineDataSet deepSeries = new LineDataSet(deepEntries, "");
                                        deepSeries.drawValues = false;
                                        deepSeries.drawCircles = false;
                                        deepSeries.drawIcons = false;
                                        deepSeries.setLineWidth(sleepDimFragment.lineWidth);
                                        deepSeries.setColor(sleepDimFragment.getResources().getColor(R.color.color_deep_sleep));
                                        deepSeries.setFillColor(sleepDimFragment.getResources().getColor(R.color.color_deep_sleep));
                                        dataSets.add(deepSeries);
                                    }
                                } else {
                                    // Light segments use lightSleepLevel and the light sleep
                                    // colour.
                                    ArrayList<Entry> lightEntries = new ArrayList<>();
                                    lightEntries.add(new BarEntry(startMin, sleepDimFragment.lightSleepLevel));
                                    lightEntries.add(new BarEntry(endMin, sleepDimFragment.lightSleepLevel));
                                    LineDataSet lightSeries = new LineDataSet(lightEntries, "");
                                    lightSeries.drawValues = false;
                                    lightSeries.drawCircles = false;
                                    lightSeries.drawIcons = false;
                                    lightSeries.setLineWidth(sleepDimFragment.lineWidth);
                                    lightSeries.setColor(sleepDimFragment.getResources().getColor(R.color.color_light_sleep));
                                    lightSeries.setFillColor(sleepDimFragment.getResources().getColor(R.color.color_light_sleep));
                                    dataSets.add(lightSeries);
                                }
                            }
                        }
                        // The baseline and all segment series are set together, and invalidate
                        // makes the chart redraw with them.
                        LineData lineData = new LineData(dataSets);
                        sleepDimFragment.getBinding().lineChart.setData(lineData);
                        sleepDimFragment.getBinding().lineChart.invalidate();
                    }
                }
                // Five rows in a fixed order: deep, light, REM, wakeup, total. They hold averages
                // for week and month, one night's values for day, and zeros for any other
                // dateType.
                ArrayList stats = new ArrayList();
                String deepTitle = sleepDimFragment.getResources().getString(R.string.deep_sleep_time);
                // Each title is checked non-null before it is wrapped with its icon and minute
                // value.
                MathFunction.requireNonNullWithMessage(deepTitle, "resources.getString(R.string.deep_sleep_time)");
                stats.add(new StatItem(R.drawable.deep_sleep, deepTitle, sleepDimFragment.deepSleepTime));
                String lightTitle = sleepDimFragment.getResources().getString(R.string.light_sleep_time);
                MathFunction.requireNonNullWithMessage(lightTitle, "resources.getString(R.string.light_sleep_time)");
                stats.add(new StatItem(R.drawable.light_sleep, lightTitle, sleepDimFragment.lightSleepTime));
                String remTitle = sleepDimFragment.getResources().getString(R.string.rapid_eye_movement_sleep_time);
                MathFunction.requireNonNullWithMessage(remTitle, "resources.getString(R.st\u2026_eye_movement_sleep_time)");
                stats.add(new StatItem(R.drawable.rapid_eye_movement_sleep, remTitle, sleepDimFragment.remSleepTime));
                String wakeupTitle = sleepDimFragment.getResources().getString(R.string.wakeup_sleep_time);
                MathFunction.requireNonNullWithMessage(wakeupTitle, "resources.getString(R.string.wakeup_sleep_time)");
                stats.add(new StatItem(R.drawable.wakeup_sleep, wakeupTitle, sleepDimFragment.wakeupTime));
                String totalTitle = sleepDimFragment.getResources().getString(R.string.sleep_time);
                MathFunction.requireNonNullWithMessage(totalTitle, "resources.getString(R.string.sleep_time)");
                stats.add(new StatItem(R.drawable.sleep_time, totalTitle, sleepDimFragment.totalSleepTime));
                // The adapter must be assigned before data arrives. setList replaces any rows from
                // the previous update.
                BaseQuickAdapter baseRecyclerAdapter = sleepDimFragment.adapter;
                if (baseRecyclerAdapter != null) {
                    baseRecyclerAdapter.setList(stats);
                    return;
                } else {
                    // Reached only when the fragment never set its adapter, so no rows are shown
                    // for this change.
                    MathFunction.throwUninitialized("adapter");
                    throw null;
                }
            }
        }
    }

    // Minute of the local day of a timestamp in epoch seconds, e.g. 22:30 gives 1350.
    private static int toMinutes(long seconds) {
        // Uses the device's default time zone, the same one the day keys and chart axis are built
        // in.
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(seconds * 1000);
        // The result is always in 0..1439, so seconds are dropped and the shifted axis never sees
        // a value of 1440 or more.
        return calendar.get(Calendar.HOUR_OF_DAY) * 60 + calendar.get(Calendar.MINUTE);
    }

    // A minute of the day as "HH:mm".
    private static String formatMinutes(int minutes) {
        // Locale.ENGLISH keeps the digits ASCII whatever the device locale. For example, 375 gives
        // "06:15" and 1350 gives "22:30".
        return String.format(Locale.ENGLISH, "%02d:%02d", minutes / 60, minutes % 60);
    }
}
