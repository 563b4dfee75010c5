/*
 * Carries one immutable response made of an int action and three long LED readings, with value
 * equality and hashing over all four fields.
 */
package wearable.bean;

public final class HrsCmdResponse {

    public final int action;
    public final long greenLed;
    public final long redLed;
    public final long irLed;

    public String toString() {
        return "HRSCmdResponse(action=" + this.action + ", greeenLed=" + this.greenLed + ", redLed=" + this.redLed + ", irLed=" + this.irLed + ')';
    }

    public HrsCmdResponse(int action2, long greenLed2, long redLed2, long irLed2) {
        this.action = action2;
        this.greenLed = greenLed2;
        this.redLed = redLed2;
        this.irLed = irLed2;
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof HrsCmdResponse)) {
            return false;
        }
        HrsCmdResponse hrsCmdResponse = (HrsCmdResponse) other;
        // The first three fields are tested in one && chain that stops at the first difference;
        // irLed is checked only after all three match.
        if (this.action == hrsCmdResponse.action && this.greenLed == hrsCmdResponse.greenLed && this.redLed == hrsCmdResponse.redLed) {
            if (this.irLed == hrsCmdResponse.irLed) {
                return true;
            }
        }
        return false;
    }

    public int hashCode() {
        // Each long goes through Long.hashCode, which folds its high 32 bits into the low ones
        // before the h*31 + next step.
        return (((((Integer.hashCode(this.action) * 31) + Long.hashCode(this.greenLed)) * 31) + Long.hashCode(this.redLed)) * 31) + Long.hashCode(this.irLed);
    }
}
