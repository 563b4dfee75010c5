/*
 * Holds one immutable sleep interval: a long start and end time and an int sleep type. Equality
 * and hashing cover all three fields, and SleepBean uses them through its detail list.
 */
package wearable.bean;

public final class SleepDetailBean {

    public final long startTime;
    public final long endTime;
    public final int sleepType;

    public String toString() {
        return "SleepDetailBean(startTime=" + this.startTime + ", endTime=" + this.endTime + ", sleepType=" + this.sleepType + ')';
    }

    /**
     * startTime is not checked against endTime.
     */
    public SleepDetailBean(long startTime2, long endTime2, int sleepType2) {
        this.startTime = startTime2;
        this.endTime = endTime2;
        this.sleepType = sleepType2;
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof SleepDetailBean)) {
            return false;
        }
        SleepDetailBean sleepDetailBean = (SleepDetailBean) other;
        if (this.startTime != sleepDetailBean.startTime) {
            return false;
        }
        if (this.endTime != sleepDetailBean.endTime) {
            return false;
        }
        if (this.sleepType != sleepDetailBean.sleepType) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        // Example: startTime=1, endTime=2 and sleepType=3 give (1*31+2)*31+3 = 1026, because
        // Long.hashCode of a small non-negative long is the value itself.
        return (((Long.hashCode(this.startTime) * 31) + Long.hashCode(this.endTime)) * 31) + Integer.hashCode(this.sleepType);
    }
}
