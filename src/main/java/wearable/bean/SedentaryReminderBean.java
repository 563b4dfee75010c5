/*
 * Carries one immutable reminder schedule as eleven ints: an enable value, a start and end
 * hour/minute pair, an interval, a not-disturb start and end hour/minute pair, and a step
 * threshold. equals, hashCode and toString all cover the eleven fields in declaration order, so
 * two instances built from the same ints act as one key in hashed collections. Nothing checks
 * ranges or the order of start and end times.
 */
package wearable.bean;

/**
 * Public final fields and no setters; changing any setting needs a new instance.
 */
public final class SedentaryReminderBean {

    public final int enable;
    public final int startHour;
    public final int startMin;
    public final int endHour;
    public final int endMin;
    public final int interval;
    public final int notDisturbStartHour;
    public final int notDisturbStartMin;
    public final int notDisturbEndHour;
    public final int notDisturbEndMin;
    public final int stepThreshold;

    public int hashCode() {
        // Folds the eleven ints as h*31 + next with wrapping int overflow. The final stepThreshold
        // term is added without a multiplier, so two instances that differ only in stepThreshold,
        // 100 versus 101, differ in hash by exactly 1.
        return (((((((((((((((((((Integer.hashCode(this.enable) * 31) + Integer.hashCode(this.startHour)) * 31) + Integer.hashCode(this.startMin)) * 31) + Integer.hashCode(this.endHour)) * 31) + Integer.hashCode(this.endMin)) * 31) + Integer.hashCode(this.interval)) * 31) + Integer.hashCode(this.notDisturbStartHour)) * 31) + Integer.hashCode(this.notDisturbStartMin)) * 31) + Integer.hashCode(this.notDisturbEndHour)) * 31) + Integer.hashCode(this.notDisturbEndMin)) * 31) + Integer.hashCode(this.stepThreshold);
    }

    public String toString() {
        return "SedentaryReminderBean(enable=" + this.enable + ", startHour=" + this.startHour + ", startMin=" + this.startMin + ", endHour=" + this.endHour + ", endMin=" + this.endMin + ", interval=" + this.interval + ", notDisturbStartHour=" + this.notDisturbStartHour + ", notDisturbStartMin=" + this.notDisturbStartMin + ", notDisturbEndHour=" + this.notDisturbEndHour + ", notDisturbEndMin=" + this.notDisturbEndMin + ", stepThreshold=" + this.stepThreshold + ')';
    }

    /**
     * Takes eleven positional int parameters, so any two swapped arguments still compile; all are
     * stored as passed.
     */
    public SedentaryReminderBean(int enable2, int startHour2, int startMin2, int endHour2, int endMin2, int interval2, int notDisturbStartHour2, int notDisturbStartMin2, int notDisturbEndHour2, int notDisturbEndMin2, int stepThreshold2) {
        this.enable = enable2;
        this.startHour = startHour2;
        this.startMin = startMin2;
        this.endHour = endHour2;
        this.endMin = endMin2;
        this.interval = interval2;
        this.notDisturbStartHour = notDisturbStartHour2;
        this.notDisturbStartMin = notDisturbStartMin2;
        this.notDisturbEndHour = notDisturbEndHour2;
        this.notDisturbEndMin = notDisturbEndMin2;
        this.stepThreshold = stepThreshold2;
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        // A null or differently typed argument fails instanceof and returns false.
        if (!(other instanceof SedentaryReminderBean)) {
            return false;
        }
        SedentaryReminderBean sedentaryReminderBean = (SedentaryReminderBean) other;
        // Fields are compared in declaration order, and the first mismatch returns false.
        if (this.enable != sedentaryReminderBean.enable) {
            return false;
        }
        if (this.startHour != sedentaryReminderBean.startHour) {
            return false;
        }
        if (this.startMin != sedentaryReminderBean.startMin) {
            return false;
        }
        if (this.endHour != sedentaryReminderBean.endHour) {
            return false;
        }
        if (this.endMin != sedentaryReminderBean.endMin) {
            return false;
        }
        if (this.interval != sedentaryReminderBean.interval) {
            return false;
        }
        if (this.notDisturbStartHour != sedentaryReminderBean.notDisturbStartHour) {
            return false;
        }
        if (this.notDisturbStartMin != sedentaryReminderBean.notDisturbStartMin) {
            return false;
        }
        if (this.notDisturbEndHour != sedentaryReminderBean.notDisturbEndHour) {
            return false;
        }
        if (this.notDisturbEndMin != sedentaryReminderBean.notDisturbEndMin) {
            return false;
        }
        if (this.stepThreshold != sedentaryReminderBean.stepThreshold) {
            return false;
        }
        return true;
    }
}
