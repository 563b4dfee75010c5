/*
 * Bundles one immutable snapshot of fourteen readings: thirteen ints and one float body
 * temperature. equals, hashCode and toString cover all fourteen fields in declaration order.
 * Values are copied in through the constructor and read through public final fields, and nothing
 * checks their ranges.
 */
package wearable.bean;

import kotlin.jvm.internal.Intrinsics;

public final class LastDataBean {

    public final int step;
    public final int sleepTime;
    public final int ecg;
    public final int heartRate;
    public final int bloodOxygen;
    public final int bloodHighPressure;
    public final int bloodLowPressure;
    public final int sportType;
    public final int distance;
    public final int totalCalorie;
    public final int totalDistance;
    /**
     * The only non-int field. It takes part in equals through Float.compare and in hashCode
     * through Float.hashCode.
     */
    public final float bodyTemperature;
    public final int hrv;
    public final int pressure;

    public int hashCode() {
        // Folds the fourteen fields as h*31 + next with wrapping int arithmetic. bodyTemperature
        // contributes Float.hashCode, which is its floatToIntBits pattern, and that matches the
        // Float.compare test in equals.
        return (((((((((((((((((((((((((Integer.hashCode(this.step) * 31) + Integer.hashCode(this.sleepTime)) * 31) + Integer.hashCode(this.ecg)) * 31) + Integer.hashCode(this.heartRate)) * 31) + Integer.hashCode(this.bloodOxygen)) * 31) + Integer.hashCode(this.bloodHighPressure)) * 31) + Integer.hashCode(this.bloodLowPressure)) * 31) + Integer.hashCode(this.sportType)) * 31) + Integer.hashCode(this.distance)) * 31) + Integer.hashCode(this.totalCalorie)) * 31) + Integer.hashCode(this.totalDistance)) * 31) + Float.hashCode(this.bodyTemperature)) * 31) + Integer.hashCode(this.hrv)) * 31) + Integer.hashCode(this.pressure);
    }

    /**
     * Takes fourteen positional arguments, thirteen of them ints, so a swap between any two int
     * arguments still compiles; all are stored as passed.
     */
    public LastDataBean(int step2, int sleepTime2, int ecg2, int heartRate2, int bloodOxygen2, int bloodHighPressure2, int bloodLowPressure2, int sportType2, int distance2, int totalCalorie2, int totalDistance2, float bodyTemperature2, int hrv2, int pressure2) {
        this.step = step2;
        this.sleepTime = sleepTime2;
        this.ecg = ecg2;
        this.heartRate = heartRate2;
        this.bloodOxygen = bloodOxygen2;
        this.bloodHighPressure = bloodHighPressure2;
        this.bloodLowPressure = bloodLowPressure2;
        this.sportType = sportType2;
        this.distance = distance2;
        this.totalCalorie = totalCalorie2;
        this.totalDistance = totalDistance2;
        this.bodyTemperature = bodyTemperature2;
        this.hrv = hrv2;
        this.pressure = pressure2;
    }

    /**
     * The int fields are compared with ==, and only bodyTemperature goes through
     * Intrinsics.areEqual. The first difference returns false.
     */
    public boolean equals(Object other) {
        // The same reference returns true before any field is read.
        if (this == other) {
            return true;
        }
        // Null or a different type returns false.
        if (!(other instanceof LastDataBean)) {
            return false;
        }
        LastDataBean lastDataBean = (LastDataBean) other;
        if (this.step != lastDataBean.step) {
            return false;
        }
        if (this.sleepTime != lastDataBean.sleepTime) {
            return false;
        }
        if (this.ecg != lastDataBean.ecg) {
            return false;
        }
        if (this.heartRate != lastDataBean.heartRate) {
            return false;
        }
        if (this.bloodOxygen != lastDataBean.bloodOxygen) {
            return false;
        }
        if (this.bloodHighPressure != lastDataBean.bloodHighPressure) {
            return false;
        }
        if (this.bloodLowPressure != lastDataBean.bloodLowPressure) {
            return false;
        }
        if (this.sportType != lastDataBean.sportType) {
            return false;
        }
        if (this.distance != lastDataBean.distance) {
            return false;
        }
        if (this.totalCalorie != lastDataBean.totalCalorie) {
            return false;
        }
        if (this.totalDistance != lastDataBean.totalDistance) {
            return false;
        }
        // Float.compare is used rather than ==, so NaN equals NaN here and 0.0f differs from
        // -0.0f. This keeps equals consistent with Float.hashCode.
        if (Float.compare(this.bodyTemperature, lastDataBean.bodyTemperature) != 0) {
            return false;
        }
        if (this.hrv != lastDataBean.hrv) {
            return false;
        }
        if (this.pressure != lastDataBean.pressure) {
            return false;
        }
        return true;
    }

    public String toString() {
        // Prints every field in declaration order. bodyTemperature uses float string conversion,
        // so 36.5f prints as 36.5.
        return "LastDataBean(step=" + this.step + ", sleepTime=" + this.sleepTime + ", ecg=" + this.ecg + ", heartRate=" + this.heartRate + ", bloodOxygen=" + this.bloodOxygen + ", bloodHighPressure=" + this.bloodHighPressure + ", bloodLowPressure=" + this.bloodLowPressure + ", sportType=" + this.sportType + ", distance=" + this.distance + ", totalCalorie=" + this.totalCalorie + ", totalDistance=" + this.totalDistance + ", bodyTemperature=" + this.bodyTemperature + ", hrv=" + this.hrv + ", pressure=" + this.pressure + ')';
    }
}
