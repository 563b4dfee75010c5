/*
 * Holds one immutable message record of three strings and a long time; equals, hashCode and
 * toString cover all four fields.
 */
package wearable.bean;

import kotlin.jvm.internal.Intrinsics;

public final class MessageBean {

    public final String name;
    public final String phone;
    public final long time;
    public final String content;

    public String toString() {
        return "MessageBean(name=" + this.name + ", phone=" + this.phone + ", time=" + this.time + ", content=" + this.content + ')';
    }

    /**
     * Stores the strings as passed, null included, with no length or format check.
     */
    public MessageBean(String name2, String phone2, long time2, String content2) {
        this.name = name2;
        this.phone = phone2;
        this.time = time2;
        this.content = content2;
    }

    /**
     * Strings are compared through Intrinsics.areEqual and time with ==. The first difference
     * returns false.
     */
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof MessageBean)) {
            return false;
        }
        MessageBean messageBean = (MessageBean) other;
        if (!Intrinsics.areEqual(this.name, messageBean.name)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.phone, messageBean.phone)) {
            return false;
        }
        if (this.time != messageBean.time) {
            return false;
        }
        if (!Intrinsics.areEqual(this.content, messageBean.content)) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        // Calls hashCode on name, phone and content directly, so a null in any of them throws
        // NullPointerException, while equals accepts null strings through Intrinsics.areEqual.
        // time enters through Long.hashCode.
        return (((((this.name.hashCode() * 31) + this.phone.hashCode()) * 31) + Long.hashCode(this.time)) * 31) + this.content.hashCode();
    }
}
