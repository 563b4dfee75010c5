/*
 * Records one immutable result as four ints and a long timestamp. Equality and hashing cover all
 * five fields, so two results that differ only in timestamp are distinct.
 */
package wearable.bean;

public final class HandleTestResultBean {

    public final int type;
    public final int status;
    public final int data;
    public final int extData;
    public final long timestamp;

    public int hashCode() {
        // The long timestamp enters through Long.hashCode, which XORs its high and low 32 bits.
        // Timestamps that differ only above bit 31 therefore still change the hash.
        return (((((((Integer.hashCode(this.type) * 31) + Integer.hashCode(this.status)) * 31) + Integer.hashCode(this.data)) * 31) + Integer.hashCode(this.extData)) * 31) + Long.hashCode(this.timestamp);
    }

    public String toString() {
        return "HandleTestResultBean(type=" + this.type + ", status=" + this.status + ", data=" + this.data + ", extData=" + this.extData + ", timestamp=" + this.timestamp + ')';
    }

    public HandleTestResultBean(int type2, int status2, int data2, int extData2, long timestamp2) {
        this.type = type2;
        this.status = status2;
        this.data = data2;
        this.extData = extData2;
        this.timestamp = timestamp2;
    }

    /**
     * Fields are compared in declaration order, and the first mismatch returns false. A null or
     * differently typed argument returns false at the instanceof check.
     */
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof HandleTestResultBean)) {
            return false;
        }
        HandleTestResultBean handleTestResultBean = (HandleTestResultBean) other;
        if (this.type != handleTestResultBean.type) {
            return false;
        }
        if (this.status != handleTestResultBean.status) {
            return false;
        }
        if (this.data != handleTestResultBean.data) {
            return false;
        }
        if (this.extData != handleTestResultBean.extData) {
            return false;
        }
        if (this.timestamp != handleTestResultBean.timestamp) {
            return false;
        }
        return true;
    }
}
