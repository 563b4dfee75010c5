/*
 * Holds an immutable configuration record of two ints and three strings; equals, hashCode and
 * toString cover all five fields in declaration order.
 */
package wearable.bean;

import kotlin.jvm.internal.Intrinsics;

public final class FeatureConfigBean {

    public final int opCode;
    public final int enable;
    public final String clock;
    public final String audioMac;
    public final String phoneMac;

    public int hashCode() {
        // Folds opCode, then enable, then the three string hashes with the h*31 + next scheme.
        // hashCode is called on each string directly, so a null clock, audioMac or phoneMac throws
        // NullPointerException here, even though equals tolerates null through
        // Intrinsics.areEqual.
        return (((((((Integer.hashCode(this.opCode) * 31) + Integer.hashCode(this.enable)) * 31) + this.clock.hashCode()) * 31) + this.audioMac.hashCode()) * 31) + this.phoneMac.hashCode();
    }

    public String toString() {
        return "FeatureConfigBean(opCode=" + this.opCode + ", enable=" + this.enable + ", clock=" + this.clock + ", audioMac=" + this.audioMac + ", phoneMac=" + this.phoneMac + ')';
    }

    /**
     * The three strings are stored as passed, with no null or format checks.
     */
    public FeatureConfigBean(int opCode2, int enable2, String clock2, String audioMac2, String phoneMac2) {
        this.opCode = opCode2;
        this.enable = enable2;
        this.clock = clock2;
        this.audioMac = audioMac2;
        this.phoneMac = phoneMac2;
    }

    /**
     * Compares the two int fields first, then the three strings through Intrinsics.areEqual. The
     * first difference returns false.
     */
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        // A null argument fails instanceof and returns false.
        if (!(other instanceof FeatureConfigBean)) {
            return false;
        }
        FeatureConfigBean featureConfigBean = (FeatureConfigBean) other;
        if (this.opCode != featureConfigBean.opCode) {
            return false;
        }
        if (this.enable != featureConfigBean.enable) {
            return false;
        }
        if (!Intrinsics.areEqual(this.clock, featureConfigBean.clock)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.audioMac, featureConfigBean.audioMac)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.phoneMac, featureConfigBean.phoneMac)) {
            return false;
        }
        return true;
    }
}
