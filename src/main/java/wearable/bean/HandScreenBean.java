/*
 * Holds an immutable enable flag and a start and end hour/minute pair as five ints; equals,
 * hashCode and toString cover all five in declaration order.
 */
package wearable.bean;

public final class HandScreenBean {

    public final int enable;
    public final int startHour;
    public final int startMin;
    public final int endHour;
    public final int endMin;

    public String toString() {
        return "HandScreenBean(enable=" + this.enable + ", startHour=" + this.startHour + ", startMin=" + this.startMin + ", endHour=" + this.endHour + ", endMin=" + this.endMin + ')';
    }

    public int hashCode() {
        // Folds the five ints as h*31 + next. For enable=1, startHour=22 and zeros elsewhere, the
        // steps give 53, 1643, 50933 and finally 1578923.
        return (((((((Integer.hashCode(this.enable) * 31) + Integer.hashCode(this.startHour)) * 31) + Integer.hashCode(this.startMin)) * 31) + Integer.hashCode(this.endHour)) * 31) + Integer.hashCode(this.endMin);
    }

    /**
     * Times are stored unchecked, so an end earlier than the start or an out-of-range hour is kept
     * as given.
     */
    public HandScreenBean(int enable2, int startHour2, int startMin2, int endHour2, int endMin2) {
        this.enable = enable2;
        this.startHour = startHour2;
        this.startMin = startMin2;
        this.endHour = endHour2;
        this.endMin = endMin2;
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof HandScreenBean)) {
            return false;
        }
        HandScreenBean handScreenBean = (HandScreenBean) other;
        if (this.enable != handScreenBean.enable) {
            return false;
        }
        if (this.startHour != handScreenBean.startHour) {
            return false;
        }
        if (this.startMin != handScreenBean.startMin) {
            return false;
        }
        if (this.endHour != handScreenBean.endHour) {
            return false;
        }
        if (this.endMin != handScreenBean.endMin) {
            return false;
        }
        return true;
    }
}
