/*
 * Pairs one int sample value with a long time in an immutable value object whose equality and hash
 * cover both fields.
 */
package wearable.bean;

public final class EcgBean {

    public final int ecg;
    public final long time;

    public String toString() {
        return "EcgBean(ecg=" + this.ecg + ", time=" + this.time + ')';
    }

    public EcgBean(int ecg2, long time2) {
        this.ecg = ecg2;
        this.time = time2;
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof EcgBean)) {
            return false;
        }
        EcgBean ecgBean = (EcgBean) other;
        if (this.ecg != ecgBean.ecg) {
            return false;
        }
        if (this.time != ecgBean.time) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        // Example: ecg=2 and time=5 give 2*31 + Long.hashCode(5) = 62 + 5 = 67.
        return (Integer.hashCode(this.ecg) * 31) + Long.hashCode(this.time);
    }
}
