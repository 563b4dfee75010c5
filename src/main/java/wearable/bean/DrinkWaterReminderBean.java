/*
 * Carries one immutable reminder schedule as ten int fields: an enable value, a start and end
 * hour/minute pair, an interval, and a second start and end hour/minute pair for a not-disturb
 * span. equals, hashCode and toString all cover the same ten fields in declaration order, so two
 * instances built from the same ten ints are interchangeable in hashed collections. No field is
 * validated, so hours, minutes and the interval keep whatever range the caller passes.
 */
package wearable.bean;

/**
 * All fields are public final ints with no setters; a new schedule means a new instance.
 */
public final class DrinkWaterReminderBean {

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

    public String toString() {
        return "DrinkWaterReminderBean(enable=" + this.enable + ", startHour=" + this.startHour + ", startMin=" + this.startMin + ", endHour=" + this.endHour + ", endMin=" + this.endMin + ", interval=" + this.interval + ", notDisturbStartHour=" + this.notDisturbStartHour + ", notDisturbStartMin=" + this.notDisturbStartMin + ", notDisturbEndHour=" + this.notDisturbEndHour + ", notDisturbEndMin=" + this.notDisturbEndMin + ')';
    }

    public int hashCode() {
        // Uses the h*31 + next fold over all ten ints. If every field is 0 except
        // notDisturbEndMin=7, the result is 7, because each earlier term is 0.
        return (((((((((((((((((Integer.hashCode(this.enable) * 31) + Integer.hashCode(this.startHour)) * 31) + Integer.hashCode(this.startMin)) * 31) + Integer.hashCode(this.endHour)) * 31) + Integer.hashCode(this.endMin)) * 31) + Integer.hashCode(this.interval)) * 31) + Integer.hashCode(this.notDisturbStartHour)) * 31) + Integer.hashCode(this.notDisturbStartMin)) * 31) + Integer.hashCode(this.notDisturbEndHour)) * 31) + Integer.hashCode(this.notDisturbEndMin);
    }

    /**
     * Copies the ten ints in parameter order. Swapping two arguments still compiles but yields a
     * different schedule.
     */
    public DrinkWaterReminderBean(int enable2, int startHour2, int startMin2, int endHour2, int endMin2, int interval2, int notDisturbStartHour2, int notDisturbStartMin2, int notDisturbEndHour2, int notDisturbEndMin2) {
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
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof DrinkWaterReminderBean)) {
            return false;
        }
        DrinkWaterReminderBean drinkWaterReminderBean = (DrinkWaterReminderBean) other;
        // Each nested test must pass to reach the return true; any mismatch falls out of the nest
        // to the final false.
        if (this.enable == drinkWaterReminderBean.enable) {
            if (this.startHour == drinkWaterReminderBean.startHour) {
                if (this.startMin == drinkWaterReminderBean.startMin) {
                    if (this.endHour == drinkWaterReminderBean.endHour) {
                        if (this.endMin == drinkWaterReminderBean.endMin) {
                            if (this.interval == drinkWaterReminderBean.interval) {
                                if (this.notDisturbStartHour == drinkWaterReminderBean.notDisturbStartHour) {
                                    if (this.notDisturbStartMin == drinkWaterReminderBean.notDisturbStartMin) {
                                        if (this.notDisturbEndHour == drinkWaterReminderBean.notDisturbEndHour) {
                                            if (this.notDisturbEndMin == drinkWaterReminderBean.notDisturbEndMin) {
                                                return true;
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        return false;
    }
}
