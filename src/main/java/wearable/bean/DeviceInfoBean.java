/*
 * Holds one immutable set of ten device description values, including three int dial geometry
 * values, and gives it value semantics. equals, hashCode and toString all read the same ten fields
 * in declaration order. Instances are built once through the constructor and never change, so two
 * instances with equal contents match as map keys.
 */
package wearable.bean;

import kotlin.jvm.internal.Intrinsics;

/**
 * Every field is public and final, so callers read values directly and there are no setters;
 * changing a value needs a new instance.
 */
public final class DeviceInfoBean {

    public final int projectIndex;
    public final int source;
    public final String model;
    public final int area;
    public final int dialShape;
    public final int dialWidth;
    public final int dialHeight;
    public final String firmwareVersion;
    public final String protocolVersion;
    public final String adaptationNum;

    public String toString() {
        return "DeviceInfoBean(projectIndex=" + this.projectIndex + ", source=" + this.source + ", model=" + this.model + ", area=" + this.area + ", dialShape=" + this.dialShape + ", dialWidth=" + this.dialWidth + ", dialHeight=" + this.dialHeight + ", firmwareVersion=" + this.firmwareVersion + ", protocolVersion=" + this.protocolVersion + ", adaptationNum=" + this.adaptationNum + ')';
    }

    public int hashCode() {
        // Folds the fields left to right as h = h*31 + next, with int overflow wrapping.
        // Integer.hashCode of an int is the int itself, so with projectIndex=1 and source=2 the
        // running value after two fields is 1*31+2 = 33. The four String fields have hashCode
        // called on them directly, so a null string makes this throw NullPointerException, even
        // though equals accepts nulls.
        return (((((((((((((((((Integer.hashCode(this.projectIndex) * 31) + Integer.hashCode(this.source)) * 31) + this.model.hashCode()) * 31) + Integer.hashCode(this.area)) * 31) + Integer.hashCode(this.dialShape)) * 31) + Integer.hashCode(this.dialWidth)) * 31) + Integer.hashCode(this.dialHeight)) * 31) + this.firmwareVersion.hashCode()) * 31) + this.protocolVersion.hashCode()) * 31) + this.adaptationNum.hashCode();
    }

    /**
     * Stores the arguments as given, with no range or null checks.
     */
    public DeviceInfoBean(int projectIndex2, int source2, String model2, int area2, int dialShape2, int dialWidth2, int dialHeight2, String firmwareVersion2, String protocolVersion2, String adaptationNum2) {
        this.projectIndex = projectIndex2;
        this.source = source2;
        this.model = model2;
        this.area = area2;
        this.dialShape = dialShape2;
        this.dialWidth = dialWidth2;
        this.dialHeight = dialHeight2;
        this.firmwareVersion = firmwareVersion2;
        this.protocolVersion = protocolVersion2;
        this.adaptationNum = adaptationNum2;
    }

    /**
     * Primitive fields are compared with ==, String fields through Intrinsics.areEqual. The first
     * mismatch in the nested chain drops through to the final false.
     */
    public boolean equals(Object other) {
        // The same reference short-circuits before any field is read.
        if (this == other) {
            return true;
        }
        // instanceof is false for null, so equals(null) returns false here.
        if (!(other instanceof DeviceInfoBean)) {
            return false;
        }
        DeviceInfoBean deviceInfoBean = (DeviceInfoBean) other;
        if (this.projectIndex == deviceInfoBean.projectIndex) {
            if (this.source == deviceInfoBean.source) {
                if (!Intrinsics.areEqual(this.model, deviceInfoBean.model)) {
                    return false;
                }
                if (this.area == deviceInfoBean.area) {
                    if (this.dialShape == deviceInfoBean.dialShape) {
                        if (this.dialWidth == deviceInfoBean.dialWidth) {
                            if (this.dialHeight == deviceInfoBean.dialHeight) {
                                if (!Intrinsics.areEqual(this.firmwareVersion, deviceInfoBean.firmwareVersion)) {
                                    return false;
                                }
                                if (!Intrinsics.areEqual(this.protocolVersion, deviceInfoBean.protocolVersion)) {
                                    return false;
                                }
                                if (!Intrinsics.areEqual(this.adaptationNum, deviceInfoBean.adaptationNum)) {
                                    return false;
                                }
                                return true;
                            }
                        }
                    }
                }
            }
        }
        return false;
    }
}
