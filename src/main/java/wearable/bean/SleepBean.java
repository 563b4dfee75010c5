/*
 * Describes one sleep summary as an immutable record: a long statistic time, start and end
 * hour/minute values, four int counters, and a list of SleepDetailBean entries. equals and
 * hashCode include the list, so two summaries match only when their detail lists hold equal
 * entries in the same order, judged by SleepDetailBean's own equals and hashCode. toString prints
 * the list through its own toString, which renders each entry with SleepDetailBean.toString.
 */
package wearable.bean;

import kotlin.jvm.internal.Intrinsics;
import java.util.List;

public final class SleepBean {

    public final long statisticTime;
    public final int startSleepHour;
    public final int startSleepMinute;
    public final int endSleepHour;
    public final int endSleepMinute;
    public final int totalTimes;
    public final int deepSleepTimes;
    public final int lightSleepTimes;
    public final int wakeupTimes;
    /**
     * The constructor stores the caller's list reference itself, so later changes made through
     * that reference show up here and in equals and hashCode.
     */
    public final List<SleepDetailBean> sleepDetailList;

    public int hashCode() {
        // Starts the fold from Long.hashCode(statisticTime), then adds the eight ints and finally
        // sleepDetailList.hashCode(), which for a List combines its elements' hashes in order. A
        // null list throws NullPointerException here, while equals accepts null through
        // Intrinsics.areEqual.
        return (((((((((((((((((Long.hashCode(this.statisticTime) * 31) + Integer.hashCode(this.startSleepHour)) * 31) + Integer.hashCode(this.startSleepMinute)) * 31) + Integer.hashCode(this.endSleepHour)) * 31) + Integer.hashCode(this.endSleepMinute)) * 31) + Integer.hashCode(this.totalTimes)) * 31) + Integer.hashCode(this.deepSleepTimes)) * 31) + Integer.hashCode(this.lightSleepTimes)) * 31) + Integer.hashCode(this.wakeupTimes)) * 31) + this.sleepDetailList.hashCode();
    }

    public String toString() {
        return "SleepBean(statisticTime=" + this.statisticTime + ", startSleepHour=" + this.startSleepHour + ", startSleepMinute=" + this.startSleepMinute + ", endSleepHour=" + this.endSleepHour + ", endSleepMinute=" + this.endSleepMinute + ", totalTimes=" + this.totalTimes + ", deepSleepTimes=" + this.deepSleepTimes + ", lightSleepTimes=" + this.lightSleepTimes + ", wakeupTimes=" + this.wakeupTimes + ", sleepDetailList=" + this.sleepDetailList + ')';
    }

    /**
     * No check ties totalTimes to the other counters or to the detail list; values are stored as
     * passed.
     */
    public SleepBean(long statisticTime2, int startSleepHour2, int startSleepMinute2, int endSleepHour2, int endSleepMinute2, int totalTimes2, int deepSleepTimes2, int lightSleepTimes2, int wakeupTimes2, List<SleepDetailBean> sleepDetailList2) {
        this.statisticTime = statisticTime2;
        this.startSleepHour = startSleepHour2;
        this.startSleepMinute = startSleepMinute2;
        this.endSleepHour = endSleepHour2;
        this.endSleepMinute = endSleepMinute2;
        this.totalTimes = totalTimes2;
        this.deepSleepTimes = deepSleepTimes2;
        this.lightSleepTimes = lightSleepTimes2;
        this.wakeupTimes = wakeupTimes2;
        this.sleepDetailList = sleepDetailList2;
    }

    /**
     * The nine primitive fields are checked first, so the list comparison runs only when all of
     * them match. The list is compared last through Intrinsics.areEqual.
     */
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof SleepBean)) {
            return false;
        }
        SleepBean sleepBean = (SleepBean) other;
        if (this.statisticTime != sleepBean.statisticTime) {
            return false;
        }
        if (this.startSleepHour != sleepBean.startSleepHour) {
            return false;
        }
        if (this.startSleepMinute != sleepBean.startSleepMinute) {
            return false;
        }
        if (this.endSleepHour != sleepBean.endSleepHour) {
            return false;
        }
        if (this.endSleepMinute != sleepBean.endSleepMinute) {
            return false;
        }
        if (this.totalTimes != sleepBean.totalTimes) {
            return false;
        }
        if (this.deepSleepTimes != sleepBean.deepSleepTimes) {
            return false;
        }
        if (this.lightSleepTimes != sleepBean.lightSleepTimes) {
            return false;
        }
        if (this.wakeupTimes != sleepBean.wakeupTimes) {
            return false;
        }
        if (!Intrinsics.areEqual(this.sleepDetailList, sleepBean.sleepDetailList)) {
            return false;
        }
        return true;
    }
}
