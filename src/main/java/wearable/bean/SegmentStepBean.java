/*
 * Holds an immutable step segment: an int step count, int calories, and a long start and end time.
 * Equality and hashing cover all four fields.
 */
package wearable.bean;

public final class SegmentStepBean {

    public final int step;
    public final int calories;
    public final long startTime;
    public final long endTime;

    public String toString() {
        return "SegmentStepBean(step=" + this.step + ", calories=" + this.calories + ", startTime=" + this.startTime + ", endTime=" + this.endTime + ')';
    }

    /**
     * No check enforces startTime <= endTime or non-negative counts.
     */
    public SegmentStepBean(int step2, int calories2, long startTime2, long endTime2) {
        this.step = step2;
        this.calories = calories2;
        this.startTime = startTime2;
        this.endTime = endTime2;
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof SegmentStepBean)) {
            return false;
        }
        SegmentStepBean segmentStepBean = (SegmentStepBean) other;
        // The first field that differs returns false; a null argument has already been rejected by
        // instanceof.
        if (this.step != segmentStepBean.step) {
            return false;
        }
        if (this.calories != segmentStepBean.calories) {
            return false;
        }
        if (this.startTime != segmentStepBean.startTime) {
            return false;
        }
        if (this.endTime != segmentStepBean.endTime) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        // Example: step=10, calories=2, startTime=0 and endTime=0 give 312, then 9672, then
        // 299832.
        return (((((Integer.hashCode(this.step) * 31) + Integer.hashCode(this.calories)) * 31) + Long.hashCode(this.startTime)) * 31) + Long.hashCode(this.endTime);
    }
}
